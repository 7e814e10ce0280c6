/*
 * Loads the match list for JclqChooseActivity in the background. onPreExecute shows the loading
 * layout and blocks the title and arrow. doInBackground sends a getJcList GET request for the
 * given play name and parses the JSON into an OrderInfo2 of league pairs and MatchItem3 groups.
 * onPostExecute unblocks the views and passes the result to the base class's handleResult.
 * onResultReceived then fills childItems and groupItems, calls expandAllGroups and refreshes the
 * adapter, or shows the no-response or no-matches layout instead.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.MatchItem3;
import com.tencent.QQLottery.model.OptionGroup;
import com.tencent.QQLottery.model.OrderInfo2;
import com.tencent.QQLottery.model.Pair;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

public final class JclqLoadTask extends NetRequestTask {
    final JclqChooseActivity activity;

    @Override
    protected final void onResultReceived(BaseModel baseModel) {
        OrderInfo2 orderInfo2 = (OrderInfo2) baseModel;
        try {
            // A null result, or one carrying a server error detail, shows the no-response layout.
            // The toast shows detail.code, which loadMatches fills from the response's msg.
            if (orderInfo2 == null || orderInfo2.detail != null) {
                if (orderInfo2 != null) {
                    CommonUtil.showToast(this.activity.context, orderInfo2.detail.code);
                }
                this.activity.noResponseLayout.setVisibility(0);
                return;
            }
            // The lists are cleared and refilled in place, because the adapter reads
            // activity.groupItems directly. An empty entries list shows the no-matches layout
            // instead.
            if (orderInfo2.entries.size() > 0) {
                this.activity.childItems.clear();
                this.activity.childItems.addAll(orderInfo2.records);
                this.activity.groupItems.clear();
                this.activity.groupItems.addAll(orderInfo2.entries);
                // Groups are expanded before the adapter is notified.
                JclqChooseActivity.expandAllGroups(this.activity);
                this.activity.matchAdapter.notifyDataSetChanged();
                return;
            }
            this.activity.noMatchsLayout.setVisibility(0);
        } catch (Exception e) {
        }
    }

    protected JclqLoadTask(JclqChooseActivity jclqChooseActivity) {
        this.activity = jclqChooseActivity;
    }

    /**
     * Runs off the main thread, with strArr[0] as the play name. Any exception returns null,
     * including a malformed response or a split sp array with fewer than two values.
     */
    private OrderInfo2 loadMatches(String... strArr) {
        try {
            String str = strArr[0];
            // The static playType is set before the request, so getChildView picks labels for the
            // same play type.
            JclqChooseActivity.playType = str;
            Activity activity2 = this.activity;
            String str2 = String.valueOf(Constants.baseUrl) + Constants.channelPath;
            HashMap hashMap = new HashMap();
            hashMap.put("method", "getJcList");
            hashMap.put("play_name", str);
            hashMap.put("loty_name", "jclq");
            // The session key is sent only when a token is present.
            if (!Constants.token.equals("")) {
                hashMap.put("sessionkey", Constants.token);
            }
            String str3 = HttpClientUtil.get(activity2, str2, hashMap);
            OrderInfo2 orderInfo2 = new OrderInfo2();
            // If parseResult returns false, the OrderInfo2 is returned as it stands, without the
            // parsing below.
            if (HttpClientUtil.parseResult(str3, orderInfo2)) {
                JSONObject jSONObject = new JSONObject(str3);
                // A responcode key marks an error reply: its value goes to detail.name, msg goes
                // to detail.code, and the lists stay empty.
                if (jSONObject.has("responcode")) {
                    Detail detail = new Detail();
                    detail.name = jSONObject.optString("responcode");
                    detail.code = jSONObject.optString("msg");
                    orderInfo2.detail = detail;
                } else {
                    JSONArray optJSONArray = jSONObject.optJSONArray("league_list");
                    if (optJSONArray != null) {
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                            Pair pair = new Pair();
                            // Each league becomes a Pair with league_id as name and league_name as
                            // code.
                            pair.name = jSONObject2.optString("league_id");
                            pair.code = jSONObject2.optString("league_name");
                            orderInfo2.records.add(pair);
                        }
                    }
                    JSONArray optJSONArray2 = jSONObject.optJSONArray("match_list");
                    if (optJSONArray2 != null) {
                        for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                            JSONObject jSONObject3 = optJSONArray2.getJSONObject(i2);
                            // Each match_list entry becomes an OptionGroup titled by match_time,
                            // holding one MatchItem3 per play_list entry. A missing array is
                            // skipped.
                            OptionGroup optionGroup = new OptionGroup();
                            optionGroup.title = jSONObject3.optString("match_time");
                            JSONArray optJSONArray3 = jSONObject3.optJSONArray("play_list");
                            if (optJSONArray3 != null) {
                                for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                                    JSONObject jSONObject4 = optJSONArray3.getJSONObject(i3);
                                    MatchItem3 matchItem3 = new MatchItem3();
                                    matchItem3.playId = jSONObject4.optString("play_id");
                                    matchItem3.leagueId = jSONObject4.optString("league_id");
                                    matchItem3.qihaoId = jSONObject4.optString("qihao_id");
                                    matchItem3.gameNo = jSONObject4.optString("game_no");
                                    matchItem3.matchName = LotteryUtil.truncate4(jSONObject4.optString("match_name"));
                                    matchItem3.compoundTime = jSONObject4.optString("compound_time");
                                    matchItem3.hostTeam = LotteryUtil.truncate4(jSONObject4.optString("h_team"));
                                    matchItem3.guestTeam = LotteryUtil.truncate4(jSONObject4.optString("v_team"));
                                    matchItem3.ggJssp = jSONObject4.optString("gg_jssp");
                                    matchItem3.handicap = jSONObject4.optString("gg_rq");
                                    matchItem3.defaultScore = jSONObject4.optString("gg_zf");
                                    // Example: if gg_jssp splits into [x, y], winSp is x and
                                    // lossSp is y, but for dxf winSp is y and lossSp is x.
                                    String[] splitBracketed = LotteryUtil.splitBracketed(matchItem3.ggJssp);
                                    if (str.equalsIgnoreCase("dxf")) {
                                        matchItem3.winSp = splitBracketed[1];
                                        matchItem3.lossSp = splitBracketed[0];
                                    } else {
                                        matchItem3.winSp = splitBracketed[0];
                                        matchItem3.lossSp = splitBracketed[1];
                                    }
                                    optionGroup.options.add(matchItem3);
                                }
                            }
                            orderInfo2.entries.add(optionGroup);
                        }
                    }
                }
            }
            return orderInfo2;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onRequestFailed() {
        // Shows the no-response layout.
        this.activity.noResponseLayout.setVisibility(0);
    }

    /**
     * The play name comes in an Object array (execute's varargs), so it is copied into a String[].
     */
    @Override
    protected final Object doInBackground(Object... objArr) {
        return loadMatches(java.util.Arrays.copyOf(objArr, objArr.length, String[].class));
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Object obj) {
        OrderInfo2 orderInfo2 = (OrderInfo2) obj;
        // The views are unblocked and the loading layout hidden before the result is handled,
        // whether or not it is null.
        this.activity.titleView.setClickable(true);
        this.activity.dropArrowView.setClickable(true);
        this.activity.loadingLayout.setVisibility(8);
        handleResult(this.activity.context, orderInfo2);
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        this.activity.loadingLayout.setVisibility(0);
        // Also hides a no-response layout left by an earlier load. Taps on the title and arrow
        // stay blocked until onPostExecute.
        this.activity.noResponseLayout.setVisibility(8);
        this.activity.titleView.setClickable(false);
        this.activity.dropArrowView.setClickable(false);
    }
}
