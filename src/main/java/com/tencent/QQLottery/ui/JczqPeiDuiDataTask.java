/*
 * Fetches the pairing data in the background and hands the parsed result back to the pairing
 * screen. doInBackground passes String parameters to queryJcPeiDui. That method posts a
 * getJcPeiDui request and builds a PeiDuiResult holding code ids, match ids and the lookup maps
 * that the item click listener reads. onPreExecute and onPostExecute switch the loading and
 * no-response layouts. When onSuccess runs, it stores the result in activity.matchInfo and
 * finishes the activity if the server returns error code -1.
 */
package com.tencent.QQLottery.ui;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.PeiDuiDetail;
import com.tencent.QQLottery.model.PeiDuiMatch;
import com.tencent.QQLottery.model.PeiDuiResult;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class JczqPeiDuiDataTask extends NetworkResultTask
{
    /**
     * The screen whose layouts and matchInfo this task updates. Its activity field serves as the
     * Context for the request and the toasts, and is the activity that gets finished.
     */
    final JczqPeiDuiActivity activity;

    private JczqPeiDuiDataTask(JczqPeiDuiActivity jczqpeiduiactivity)
    {
        super();
        activity = jczqpeiduiactivity;
    }

    JczqPeiDuiDataTask(JczqPeiDuiActivity jczqpeiduiactivity, byte marker)
    {
        this(jczqpeiduiactivity);
    }

    // params: code, ids, beishu, zhushu, play_name
    private PeiDuiResult queryJcPeiDui(String... params)
    {
        // Returns one of four things: an empty result when the status check fails, a filled result
        // on success, a result carrying an Issue on a server error code, or null when any step
        // throws.
        PeiDuiResult peiduiresult;
        try
        {
            // The endpoint is the base URL with the channel path appended.
            String ss = (new StringBuilder(String.valueOf(AppConstants.appBaseUrl))).append(AppConstants.channelPath).toString();
            HashMap hashmap = new HashMap();
            hashmap.put("method", "getJcPeiDui");
            hashmap.put("code", params[0]);
            // The map keys do not follow params order: beishu and zhushu come from params[2] and
            // params[3], and ids comes from params[1].
            hashmap.put("beishu", params[2]);
            hashmap.put("zhushu", params[3]);
            hashmap.put("ids", params[1]);
            hashmap.put("play_name", params[4]);
            peiduiresult = new PeiDuiResult();
            String s = AppConstants.sessionKey;
            String str = HttpHelper.postParams(activity.activity, ss, hashmap);
            // Only a response that passes applyStatusCode is parsed; otherwise the new, empty
            // result is returned.
            if(HttpHelper.applyStatusCode(str, peiduiresult))
            {
                JSONObject jsonobject = new JSONObject(str);
                // A responcode key means the server reported an error. Its code and msg go into an
                // Issue instead of match data.
                if(!jsonobject.has("responcode"))
                {
                    // codeList must be present. When it is missing, optJSONArray returns null, the
                    // length call throws, and the whole result becomes null.
                    JSONArray jsonarray1 = jsonobject.optJSONArray("codeList");
                    for(int i = 0; i < jsonarray1.length(); i++)
                    {
                        JSONObject jsonobject4 = jsonarray1.getJSONObject(i);
                        peiduiresult.codeIds.add(jsonobject4.optString("id"));
                    }

                    // Maps each code id to a match id. A code missing from matchMap maps to the
                    // empty string through optString.
                    if(jsonobject.has("matchMap"))
                    {
                        JSONObject jsonobject3 = jsonobject.getJSONObject("matchMap");
                        if(jsonobject3 != null)
                        {
                            for(int j = 0; j < peiduiresult.codeIds.size(); j++)
                            {
                                String s4 = jsonobject3.optString((String)peiduiresult.codeIds.get(j));
                                peiduiresult.codeToMatchId.put((String)peiduiresult.codeIds.get(j), s4);
                            }
                        }
                    }
                    if(jsonobject.has("matchIds"))
                    {
                        JSONArray jsonarray2 = jsonobject.optJSONArray("matchIds");
                        for(int l = 0; l < jsonarray2.length(); l++)
                        {
                            JSONObject jsonobject2 = jsonarray2.getJSONObject(l);
                            peiduiresult.matchIds.add(jsonobject2.optString("id"));
                        }
                    }
                    // Every code id needs an array here. A missing one makes optJSONArray return
                    // null and the inner loop throw, which drops the whole result.
                    if(jsonobject.has("matchMapList"))
                    {
                        JSONObject jsonobject1 = jsonobject.getJSONObject("matchMapList");
                        if(jsonobject1 != null)
                        {
                            for(int k = 0; k < peiduiresult.codeIds.size(); k++)
                            {
                                String s1 = (String)peiduiresult.codeIds.get(k);
                                JSONArray jsonarray = jsonobject1.optJSONArray(s1);
                                ArrayList arraylist = new ArrayList();
                                for(int j1 = 0; j1 < jsonarray.length(); j1++)
                                {
                                    JSONObject jsonobject7 = jsonarray.getJSONObject(j1);
                                    // One pairing line is made per entry, and the server's beishu
                                    // becomes multiple.
                                    PeiDuiDetail peidudetail = new PeiDuiDetail(peiduiresult);
                                    peidudetail.code1 = jsonobject7.optString("code1");
                                    peidudetail.code2 = jsonobject7.optString("code2");
                                    peidudetail.sp1 = jsonobject7.optString("sp1");
                                    peidudetail.sp2 = jsonobject7.optString("sp2");
                                    peidudetail.multiple = jsonobject7.optString("beishu");
                                    peidudetail.money = jsonobject7.optString("money");
                                    arraylist.add(peidudetail);
                                }

                                peiduiresult.codeToDetails.put(s1, arraylist);
                            }
                        }
                    }
                    // getJSONObject throws if any id from matchIds has no entry, so every listed
                    // match must appear in matchList.
                    if(jsonobject.has("matchList"))
                    {
                        JSONObject jsonobject5 = jsonobject.getJSONObject("matchList");
                        if(jsonobject5 != null)
                        {
                            for(int i1 = 0; i1 < peiduiresult.matchIds.size(); i1++)
                            {
                                JSONObject jsonobject6 = jsonobject5.getJSONObject((String)peiduiresult.matchIds.get(i1));
                                PeiDuiMatch peidumatch = new PeiDuiMatch(peiduiresult);
                                peidumatch.hostTeam = jsonobject6.optString("h_team");
                                peidumatch.guestTeam = jsonobject6.optString("v_team");
                                JSONArray jsonarray3 = jsonobject6.optJSONArray("rqspf_sp_gg");
                                // Index 0 is read strictly and must exist, while indexes 1 and 2
                                // fall back to the empty string. For example, ["1.5","3.2","4.0"]
                                // gives spFirst "1.5", spSecond "3.2" and spThird "4.0".
                                peidumatch.spFirst = jsonarray3.getString(0);
                                peidumatch.spSecond = jsonarray3.optString(1);
                                peidumatch.spThird = jsonarray3.optString(2);
                                peidumatch.rangQiu = jsonobject6.optString("jsrq_gg");
                                peiduiresult.matchIdToMatch.put((String)peiduiresult.matchIds.get(i1), peidumatch);
                            }
                        }
                    }
                } else
                {
                    // Issue serves as the error holder: issueId takes the response code and
                    // issueName takes the message.
                    Issue issue = new Issue();
                    issue.issueId = jsonobject.optString("responcode");
                    issue.issueName = jsonobject.optString("msg");
                    peiduiresult.error = issue;
                }
            }
        }
        catch(Exception exception)
        {
            // Any network or parse exception yields null rather than a partly filled result.
            peiduiresult = null;
        }
        return peiduiresult;
    }

    @Override
    protected final void onFailure()
    {
        activity.noResponseLayout.setVisibility(0);
    }

    @Override
    protected final void onSuccess(ModelBase modelbase)
    {
        activity.matchInfo = (PeiDuiResult)modelbase;
        // Exceptions in this block, such as from a null issueId, are swallowed and leave the
        // screen unchanged.
        try
        {
            // A result without an error is only stored. Code -1 shows the server message, hides
            // the list and finishes the activity. Any other code shows the no-response layout.
            if(activity.matchInfo != null && activity.matchInfo.error != null)
                if(activity.matchInfo.error.issueId.equals("-1"))
                {
                    Tools.showToast(activity.activity, activity.matchInfo.error.issueName);
                    activity.matchListView.setVisibility(8);
                    activity.activity.finish();
                } else
                {
                    activity.noResponseLayout.setVisibility(0);
                }
        }
        catch(Exception exception) { }
    }

    /**
     * The argument array must really be a String[] in the order queryJcPeiDui expects, or the cast
     * throws ClassCastException.
     */
    protected final Object doInBackground(Object... params)
    {
        return queryJcPeiDui((String[])params);
    }

    protected final void onPostExecute(Object obj)
    {
        PeiDuiResult peiduiresult = (PeiDuiResult)obj;
        // The loading layout is hidden before handleResult, so it is gone whatever the result is,
        // null included.
        activity.loadingLayout.setVisibility(8);
        handleResult(activity.activity, peiduiresult);
    }

    protected final void onPreExecute()
    {
        // Shows the loading layout and hides the no-response layout, so a repeated run does not
        // keep showing an earlier failure.
        activity.loadingLayout.setVisibility(0);
        activity.noResponseLayout.setVisibility(8);
    }
}
