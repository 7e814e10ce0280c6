/*
 * Background network task that fetches score changes for the live football list in
 * LiveScoresZqAllActivity. doInBackground sends a "getChangeScore" request and parses the JSON
 * reply into a CartList of MatchInfo entries. onPostExecute passes that list to the inherited
 * handleResultNoToast. onResultReceived changes the activity only for a reply whose header name is
 * "0" with at least one item. A failed request does nothing, because onRequestFailed is empty.
 */
package com.tencent.QQLottery.ui;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.CartList;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.MatchInfo;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

final class ChangeScoreTask extends NetRequestTask {
    final LiveScoresZqAllActivity activity;

    private ChangeScoreTask(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    ChangeScoreTask(LiveScoresZqAllActivity liveScoresZqAllActivity, byte b) {
        this(liveScoresZqAllActivity);
    }

    private CartList loadChangeScore() {
        try {
            // The request URL is Constants.baseUrl followed by Constants.infoPath, with parameters
            // sent in the map.
            String url = new StringBuilder(String.valueOf(Constants.baseUrl)).append(Constants.infoPath).toString();
            HashMap<String, String> postParams = new HashMap<>();
            postParams.put("method", "getChangeScore");
            // sessionkey is sent only when a non-empty token is held.
            if (!Constants.token.equals("")) {
                postParams.put("sessionkey", Constants.token);
            }
            String result = HttpClientUtil.get(this.activity.context, url, postParams);
            CartList playList = new CartList();
            // When parseResult rejects the reply, the new CartList goes back without any parsed
            // header or items.
            if (!HttpClientUtil.parseResult(result, playList)) {
                return playList;
            }
            JSONObject json = new JSONObject(result);
            // responcode lands in header.name and msg in header.code; onResultReceived tests
            // header.name against "0".
            if (json.has("responcode")) {
                Detail header = new Detail();
                header.name = json.optString("responcode");
                header.code = json.optString("msg");
                playList.header = header;
            }
            if (json.has("play_list")) {
                JSONArray jsonArr = json.optJSONArray("play_list");
                if (jsonArr != null) {
                    int count = jsonArr.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject item = jsonArr.getJSONObject(i);
                        MatchInfo matchItem = new MatchInfo();
                        matchItem.playId = item.optString("betmid");
                        // Each score and card count goes through valueOrDefault with "0" as the
                        // fallback value.
                        matchItem.guestHalfScore = CommonUtil.valueOrDefault(item.optString("guest_sbf"), "0");
                        matchItem.guestRedCards = CommonUtil.valueOrDefault(item.optString("guest_red"), "0");
                        matchItem.guestYellowCards = CommonUtil.valueOrDefault(item.optString("guest_yellow"), "0");
                        matchItem.guestScore = CommonUtil.valueOrDefault(item.optString("guest_bf"), "0");
                        matchItem.hostHalfScore = CommonUtil.valueOrDefault(item.optString("host_sbf"), "0");
                        matchItem.hostRedCards = CommonUtil.valueOrDefault(item.optString("host_red"), "0");
                        matchItem.hostYellowCards = CommonUtil.valueOrDefault(item.optString("host_yellow"), "0");
                        matchItem.hostScore = CommonUtil.valueOrDefault(item.optString("host_bf"), "0");
                        matchItem.matchTime = item.optString("match_time_int");
                        // status holds the value channelCodes maps the raw match_status to, not
                        // the raw code itself, and MatchStatusComparator sorts by it.
                        matchItem.status = (String) Constants.channelCodes.get(item.optString("match_status"));
                        matchItem.halfTime = item.optString("socre_time_s");
                        // Appending "000" scales the numeric text by 1000, so "1500" becomes
                        // "1500000".
                        matchItem.nowTime = new StringBuilder(String.valueOf(item.optString("now_time"))).append("000").toString();
                        playList.items.add(matchItem);
                    }
                }
            }
            return playList;
        } catch (Exception e) {
            // Any network or JSON exception gives null instead of a partial list.
            return null;
        }
    }

    @Override
    protected final void onRequestFailed() {
    }

    @Override
    protected final void onResultReceived(BaseModel model) {
        CartList playList = (CartList) model;
        try {
            // When no responcode was present, header is null and the exception is swallowed below,
            // leaving the screen as it was.
            if (playList.header.name.equalsIgnoreCase("0") && playList.items != null && playList.items.size() > 0) {
                // Matches are updated before match minutes are refreshed, so the refresh works on
                // the new data.
                LiveScoresZqAllActivity.updateMatches(this.activity, playList.items);
                LiveScoresZqAllActivity.refreshMatchMinutes(this.activity);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadChangeScore();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        handleResultNoToast((CartList) obj);
    }

    @Override
    protected final void onPreExecute() {
    }
}
