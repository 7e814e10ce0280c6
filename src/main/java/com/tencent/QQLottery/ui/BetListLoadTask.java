/*
 * Shared base for the two bet-list tasks. doInBackground sends the caller's parameter map to the
 * my-page URL and parses the reply into an ItemGroup, and onRequestFailed shows the no-response
 * layout. Subclasses supply onPreExecute, onPostExecute and onResultReceived and keep their own
 * page state. An error reply returns with header set; a normal reply carries the page numbers plus
 * one BetInfo per resultlist entry.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import com.tencent.QQLottery.model.BetInfo;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.ItemGroup;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

abstract class BetListLoadTask extends NetRequestTask {
    final MyBettingListActvity activity;

    private BetListLoadTask(MyBettingListActvity mybettinglistactvity) {
        activity = mybettinglistactvity;
    }

    BetListLoadTask(MyBettingListActvity mybettinglistactvity, byte marker) {
        this(mybettinglistactvity);
    }
    /**
     * Only the first map is read. Returns null on any exception, including an empty params array,
     * network failures and malformed JSON. If parseResult rejects the response, the result is an
     * empty ItemGroup with no header.
     */
    private ItemGroup fetchList(HashMap paramMaps[]) {
        ItemGroup result;
        try {
            Activity myBetting = activity.activity;
            HashMap map = paramMaps[0];
            result = new ItemGroup();
            String response = HttpClientUtil.get(
                myBetting, new StringBuilder(
                    String.valueOf(Constants.baseUrl))
                    .append(
                        Constants.myPagePath).toString(), map);
            if (HttpClientUtil.parseResult(response, result)) {
                JSONObject jsonobject = new JSONObject(response);
                // As in the details task, responcode marks an error: name holds the code that the
                // subclasses compare with "-10", and code holds the msg they show as a toast.
                if (jsonobject.has("responcode")) {
                    Detail detail = new Detail();
                    detail.name = jsonobject.optString("responcode");
                    detail.code = jsonobject.optString("msg");
                    result.header = detail;
                } else {
                    // Page data stays as strings: curpage goes to description, totalpage to
                    // summary and resultcount to name. The subclasses parse summary with
                    // Integer.valueOf.
                    result.setDescription(jsonobject.optString("curpage"));
                    result.setSummary(jsonobject.optString("totalpage"));
                    result.setName(jsonobject.optString("resultcount"));
                    JSONArray jsonarray = jsonobject.optJSONArray("resultlist");
                    if (jsonarray != null) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject itemJson = jsonarray.getJSONObject(i);
                            BetInfo betinfo = new BetInfo();
                            // code2, name2 and text2 hold loty_cn_name, start_time and project_no; id, name and code hold
                            // project_id, loty_name and play_name; text, note and extra hold prices,
                            // zj_new_state and project_type.
                            betinfo.code2 = itemJson.optString("loty_cn_name");
                            betinfo.name2 = itemJson.optString("start_time");
                            betinfo.text = itemJson.optString("prices");
                            betinfo.note = itemJson.optString("zj_new_state");
                            betinfo.id = itemJson.optString("project_id");
                            betinfo.text2 = itemJson.optString("project_no");
                            betinfo.name = itemJson.optString("loty_name");
                            betinfo.code = itemJson.optString("play_name");
                            betinfo.extra = itemJson.optString("project_type");
                            result.addItem(betinfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    @Override
    protected final void onRequestFailed() {
        activity.noResponseLayout.setVisibility(0);
    }

    @Override
    protected Object doInBackground(Object params[]) {
        // Arrays.copyOf with HashMap[].class copies the Object array into a HashMap array, so
        // every argument passed to execute must be a HashMap.
        return fetchList(java.util.Arrays.copyOf(params, params.length, HashMap[].class));
    }
}
