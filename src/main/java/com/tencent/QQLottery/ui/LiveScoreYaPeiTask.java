/*
 * Fetches the odds page of one match through LotteryApi.fetchAsiaOdds and shows it on the tabYp
 * tab of LiveScoreZqMatchActivity. Loading is shown before the request and hidden after it, and
 * the result goes to the inherited handleResult. onResultReceived renders only while tabYp is
 * still selected.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.ResultPage;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.view.JczqYaPeiInfo;

final class LiveScoreYaPeiTask extends NetRequestTask {
    final LiveScoreZqMatchActivity activity;

    private LiveScoreYaPeiTask(LiveScoreZqMatchActivity liveScoreZqMatchActivity) {
        this.activity = liveScoreZqMatchActivity;
    }

    LiveScoreYaPeiTask(LiveScoreZqMatchActivity liveScoreZqMatchActivity, byte b) {
        this(liveScoreZqMatchActivity);
    }

    /**
     * params[0] is the match identifier. Any exception, including an empty array, returns null.
     */
    private ResultPage loadYaPeiDetail(String... params) {
        try {
            return LotteryApi.fetchAsiaOdds(this.activity.context, params[0]);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onRequestFailed() {
        // A failure shows the no-response state wired to skListener; LiveScoreJcSceneTask uses
        // opListener here.
        LiveScoreZqMatchActivity.showNoResponse(this.activity, false, this.activity.skListener);
    }

    @Override
    protected final void onResultReceived(BaseModel model) {
        if (this.activity.selectedTab == this.activity.tabYp && model != null) {
            ResultPage yaPeiDetail = (ResultPage) model;
            // A null header skips both error branches and the "0" check, so such a page is still
            // rendered.
            if (yaPeiDetail.header != null && yaPeiDetail.header.name.equalsIgnoreCase("1")) {
                LiveScoreZqMatchActivity.showNoData(this.activity, false);
            } else if (yaPeiDetail.header != null && yaPeiDetail.header.name.equalsIgnoreCase("-1")) {
                CommonUtil.showToast(this.activity.context, yaPeiDetail.header.code);
            } else {
                LiveScoreZqMatchActivity.hideLoading(this.activity);
                if (yaPeiDetail.header != null) {
                    // A non-null header whose code is not "0" stops here, after loading was
                    // hidden, and nothing is drawn.
                    if (!yaPeiDetail.header.name.equalsIgnoreCase("0")) {
                        return;
                    }
                }
                JczqYaPeiInfo jczqYaPeiInfo = new JczqYaPeiInfo(this.activity);
                jczqYaPeiInfo.addYaPeiView();
                jczqYaPeiInfo.setYaPeiInfo(yaPeiDetail);
                // The new view is added only to an empty container; if content is already there,
                // the freshly built view is dropped.
                if (this.activity.contentScroll.getChildCount() <= 0) {
                    this.activity.contentScroll.addView(jczqYaPeiInfo);
                }
            }
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadYaPeiDetail((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ResultPage yaPeiDetail = (ResultPage) obj;
        LiveScoreZqMatchActivity.hideLoading(this.activity);
        handleResult(this.activity.context, yaPeiDetail);
    }

    @Override
    protected final void onPreExecute() {
        LiveScoreZqMatchActivity.showLoading(this.activity, false);
    }
}
