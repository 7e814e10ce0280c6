/*
 * Fetches analysis info for the first parameter in the background and shows it in the match
 * activity. onPreExecute shows a loading view, and onPostExecute passes the model to the inherited
 * handleResult. onRequestFailed shows a no-response view that retries through refreshListener.
 * onResultReceived stores the model in analysisData, which the data tab reuses instead of fetching
 * again.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.ResultInfo;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;

final class LiveScoreZqInfoTask extends NetRequestTask {
    final LiveScoreZqMatchActivity activity;

    private LiveScoreZqInfoTask(LiveScoreZqMatchActivity activity) {
        this.activity = activity;
    }

    LiveScoreZqInfoTask(LiveScoreZqMatchActivity activity, byte b) {
        this(activity);
    }

    @Override
    protected final void onRequestFailed() {
        LiveScoreZqMatchActivity.showNoResponse(this.activity, true, this.activity.refreshListener);
    }

    /**
     * Any exception during the fetch is swallowed and yields null.
     */
    private ResultInfo queryInfo(String... params) {
        ResultInfo info = null;
        try {
            return LotteryApi.fetchAnalysisInfo(this.activity.context, params[0]);
        } catch (Exception e) {
            return info;
        }
    }

    @Override
    protected final void onResultReceived(BaseModel result) {
        // A result that arrives after the user has left the data tab is dropped, so it never draws
        // over another tab's content.
        if (this.activity.selectedTab == this.activity.tabData && result != null) {
            this.activity.analysisData = (ResultInfo) result;
            // A detail name of "1" shows the no-data view and "-1" shows the detail code as a
            // toast; any other value draws the analysis and the cached logo.
            if (this.activity.analysisData.detail.name.equalsIgnoreCase("1")) {
                LiveScoreZqMatchActivity.showNoData(this.activity, true);
            } else if (this.activity.analysisData.detail.name.equalsIgnoreCase("-1")) {
                CommonUtil.showToast(this.activity.context, this.activity.analysisData.detail.code);
            } else {
                LiveScoreZqMatchActivity.hideLoading(this.activity);
                LiveScoreZqMatchActivity.showAnalysis(this.activity);
                LiveScoreZqMatchActivity.showBetmidLogo(this.activity, this.activity.analysisData.logo);
            }
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return queryInfo((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        handleResult(this.activity.context, (ResultInfo) result);
    }

    @Override
    protected final void onPreExecute() {
        LiveScoreZqMatchActivity.showLoading(this.activity, true);
    }
}
