/*
 * Fetches the getHistoryAgainst data for one match and shows it in a ChildViewHolder2.
 * queryHistory runs in the background, fills a ChoiceDetail with "-" placeholders and overwrites
 * whatever the JSON reply supplies. onPostExecute switches the holder from its loading state to
 * its content sections and passes the result on to handleResult. onResultReceived writes the texts
 * and caches the detail in the activity's groupMap under matchKey.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.ChoiceDetail;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;

import org.json.JSONObject;

final class JczqHistoryTask extends NetRequestTask {
    final JczqChooseActivity activity;
    private ChildViewHolder2 holder;
    private String matchKey;

    public JczqHistoryTask(JczqChooseActivity jczqChooseActivity, ChildViewHolder2 childViewHolder, String key) {
        activity = jczqChooseActivity;
        holder = childViewHolder;
        matchKey = key;
    }

    /**
     * params[0] is the game date and params[1] the changci. If either is missing, it throws inside
     * the try and returns null, like any network or JSON error.
     */
    private ChoiceDetail queryHistory(String... params) {
        ChoiceDetail info;
        try {
            Activity context = activity.activity;
            String gameDate = params[0];
            String changci = params[1];
            String url = String.valueOf(Constants.baseUrl) + Constants.infoPath;
            HashMap hashMap = new HashMap();
            hashMap.put("method", "getHistoryAgainst");
            hashMap.put("game_date", gameDate);
            hashMap.put("changci", changci);
            if (!Constants.token.equals("")) {
                hashMap.put("sessionkey", Constants.token);
            }
            String response = HttpClientUtil.get(context, url, hashMap);
            // Every display field starts as "-", so a reply that lacks a section still shows
            // placeholders rather than null text.
            info = new ChoiceDetail();
            info.title = "-";
            info.subtitle = "-";
            info.code = "-";
            info.date = "-";
            info.place = "-";
            if (HttpClientUtil.parseResult(response, info)) {
                JSONObject json = new JSONObject(response);
                // An error code is stored in header, but parsing goes on, so the sections below
                // may still be filled in.
                if (json.has("responcode")) {
                    Detail detail = new Detail();
                    detail.name = json.optString("responcode");
                    detail.code = json.optString("msg");
                    info.header = detail;
                }
                if (json.has("History")) {
                    JSONObject history = json.getJSONObject("History");
                    if (history != null) {
                        String win = history.optString("win");
                        String draw = history.optString("pin");
                        String loss = history.optString("fu");
                        // Each value gets a percent sign, so a win of "45" shows as "45%"; empty
                        // values stay "-".
                        info.title = CommonUtil.isNotEmpty(win) ? String.valueOf(win) + "%" : "-";
                        info.subtitle = CommonUtil.isNotEmpty(draw) ? String.valueOf(draw) + "%" : "-";
                        info.code = CommonUtil.isNotEmpty(loss) ? String.valueOf(loss) + "%" : "-";
                    }
                }
                if (json.has("jiFenSort")) {
                    JSONObject sort = json.getJSONObject("jiFenSort");
                    if (sort != null) {
                        String guestSort = sort.optString("guest_sort");
                        String hostSort = sort.optString("host_sort");
                        // guest_sort goes into date and host_sort into place, and onResultReceived
                        // copies them to guestPmText and hostPmText.
                        info.date = !CommonUtil.isNotEmpty(guestSort) ? "-" : guestSort;
                        info.place = !CommonUtil.isNotEmpty(hostSort) ? "-" : hostSort;
                    }
                }
                if (json.has("betmid")) {
                    info.remark = json.optString("betmid");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    protected final Object doInBackground(Object... args) {
        // Copies the Object arguments into a String[], so execute may pass any array of strings; a
        // non-String element throws ArrayStoreException here.
        return queryHistory(java.util.Arrays.copyOf(args, args.length, String[].class));
    }

    protected final void onPostExecute(Object obj) {
        ChoiceDetail info = (ChoiceDetail) obj;
        // Visibility 0 is VISIBLE and 8 is GONE. The sort and jiaofeng sections appear and the
        // loading text goes away even when the query returned null.
        holder.sortLayout.setVisibility(0);
        holder.jiaofengLayout.setVisibility(0);
        holder.sortHistoryTitleLayout.setVisibility(8);
        holder.historyLoadingText.setVisibility(8);
        handleResult(activity.activity, info);
    }

    protected final void onPreExecute() {
    }

    protected final void onRequestFailed() {
    }

    protected final void onResultReceived(BaseModel result) {
        ChoiceDetail info = (ChoiceDetail) result;
        try {
            // Texts are written and cached only when there is no error header or its code is "0";
            // otherwise the holder keeps its current texts.
            if (info.header == null || info.header.name.equalsIgnoreCase("0")) {
                activity.groupMap.put(matchKey, info);
                holder.historyWinText.setText(info.title);
                holder.historyPingText.setText(info.subtitle);
                holder.historyFuText.setText(info.code);
                holder.hostPmText.setText(info.place);
                holder.guestPmText.setText(info.date);
                // The more-history section is shown only when the reply carried a non-empty
                // betmid.
                if (CommonUtil.isNotEmpty(info.remark)) {
                    holder.moreHistoryLayout.setVisibility(0);
                } else {
                    holder.moreHistoryLayout.setVisibility(8);
                }
            }
        } catch (Exception e) {
        }
    }
}
