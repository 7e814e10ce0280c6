/*
 * Loads the event list of one match through the "getJcScene" method, keyed by betmid, and shows it
 * on the tabSk tab of LiveScoreZqMatchActivity. onPreExecute shows loading, and doInBackground
 * builds a MatchDetail from the JSON reply. onPostExecute hides loading and hands the result to
 * the inherited handleResult. onResultReceived draws only while tabSk is still the selected tab,
 * so a reply that arrives after a tab switch changes nothing.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.MatchDetail;
import com.tencent.QQLottery.model.MatchItem2;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.view.JczqShiKuangInfo;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class LiveScoreJcSceneTask extends NetRequestTask {
    final LiveScoreZqMatchActivity activity;

    private LiveScoreJcSceneTask(LiveScoreZqMatchActivity liveScoreZqMatchActivity) {
        this.activity = liveScoreZqMatchActivity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    LiveScoreJcSceneTask(LiveScoreZqMatchActivity liveScoreZqMatchActivity, byte b) {
        this(liveScoreZqMatchActivity);
    }

    /**
     * params[0] must be the match betmid. An empty array throws and ends in null through the
     * catch.
     */
    private MatchDetail loadJcScene(String... params) {
        try {
            String url = new StringBuilder(String.valueOf(Constants.baseUrl)).append(Constants.infoPath).toString();
            HashMap<String, String> postParams = new HashMap<>();
            postParams.put("method", "getJcScene");
            postParams.put("betmid", params[0]);
            // sessionkey is added only when the stored token is non-empty.
            if (!Constants.token.equals("")) {
                postParams.put("sessionkey", Constants.token);
            }
            String result = HttpClientUtil.get(this.activity.context, url, postParams);
            MatchDetail matchDetail = new MatchDetail();
            // A reply that parseResult rejects returns the bare MatchDetail, and no events are
            // read.
            if (!HttpClientUtil.parseResult(result, matchDetail)) {
                return matchDetail;
            }
            JSONObject json = new JSONObject(result);
            Detail header = new Detail();
            header.name = json.optString("responcode");
            header.code = json.optString("msg");
            matchDetail.header = header;
            // Events and sort fields are read only when responcode is "0". For other codes only
            // the header reaches onResultReceived.
            if (header.name.compareTo("0") == 0) {
                JSONObject data = json.optJSONObject("data");
                // If the data object or its list is absent, the call throws and the method returns
                // null.
                JSONArray jsonArr = data.optJSONArray("list");
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject item = jsonArr.getJSONObject(i);
                    MatchItem2 matchItem = new MatchItem2();
                    matchItem.key = item.optString("eventtype");
                    matchItem.type = item.optString("flag");
                    matchItem.order = item.optString("times");
                    matchItem.label = item.optString("player_big5");
                    matchDetail.addItem(matchItem);
                }
                // host_sort and guest_sort are kept in the code and status fields of MatchDetail.
                matchDetail.code = data.optString("host_sort");
                matchDetail.status = data.optString("guest_sort");
            }
            return matchDetail;
        } catch (Exception e) {
            // Any exception during the request or parsing yields null.
            return null;
        }
    }

    @Override
    protected final void onRequestFailed() {
        LiveScoreZqMatchActivity.showNoResponse(this.activity, false, this.activity.opListener);
    }

    @Override
    protected final void onResultReceived(BaseModel model) {
        // The model is stored on the activity only when it is non-null and the tabSk tab is still
        // selected.
        if (this.activity.selectedTab == this.activity.tabSk && model != null) {
            this.activity.matchDetail = (MatchDetail) model;
            // With no header, this falls back to showNoResponse with opListener, the same path as
            // onRequestFailed.
            if (this.activity.matchDetail.header == null) {
                LiveScoreZqMatchActivity.showNoResponse(this.activity, false, this.activity.opListener);
            } else if (this.activity.matchDetail.header.name.equalsIgnoreCase("1")) {
                LiveScoreZqMatchActivity.showNoData(this.activity, false);
            } else if (this.activity.matchDetail.header.name.equalsIgnoreCase("-1")) {
                CommonUtil.showToast(this.activity.context, this.activity.matchDetail.header.code);
            } else {
                // Loading is hidden for every other code, but only "0" builds content. Other codes
                // leave the scroll area unchanged.
                LiveScoreZqMatchActivity.hideLoading(this.activity);
                if (this.activity.matchDetail.header.name.equalsIgnoreCase("0")) {
                    // Team names come from analysisData's logo only when both are loaded;
                    // otherwise title and subtitle keep their earlier values.
                    if (!(this.activity.analysisData == null || this.activity.analysisData.logo == null)) {
                        this.activity.matchDetail.title = this.activity.analysisData.logo.hostName;
                        this.activity.matchDetail.subtitle = this.activity.analysisData.logo.guestName;
                    }
                    // Items are sorted before the view is filled, so the view receives them in
                    // sorted order.
                    this.activity.matchDetail.sortItems();
                    JczqShiKuangInfo jczqBetTypeInfo = new JczqShiKuangInfo(this.activity.context);
                    jczqBetTypeInfo.addShiKuangView();
                    jczqBetTypeInfo.setShiKuangInfo(this.activity.matchDetail);
                    // Old children are removed first, so a repeated load replaces the content
                    // instead of stacking it.
                    this.activity.contentScroll.removeAllViews();
                    this.activity.contentScroll.addView(jczqBetTypeInfo);
                }
            }
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadJcScene((String[])params);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        MatchDetail jcVoiceStream = (MatchDetail)obj;
        LiveScoreZqMatchActivity.hideLoading(this.activity);
        handleResult(this.activity.context, jcVoiceStream);
    }

    @Override
    protected final void onPreExecute() {
        // Loading is shown before the request starts; both onPostExecute and the non-error branch
        // of onResultReceived hide it.
        LiveScoreZqMatchActivity.showLoading(this.activity, false);
    }
}
