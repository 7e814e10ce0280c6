/*
 * Fetches European odds for the first parameter in the background and shows them in the match
 * activity's scroll area. onPreExecute shows a loading view, and onPostExecute hides it before
 * passing the model to the inherited handleResult. onResultReceived draws only while the odds tab
 * is still selected.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.PageResult;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.view.JczqOuPeiInfo;

final class LiveScoreZqOuPeiTask extends NetRequestTask {
    final LiveScoreZqMatchActivity activity;

    private LiveScoreZqOuPeiTask(LiveScoreZqMatchActivity activity) {
        this.activity = activity;
    }

    LiveScoreZqOuPeiTask(LiveScoreZqMatchActivity activity, byte b) {
        this(activity);
    }

    @Override
    protected final void onRequestFailed() {
        // The failure view retries through the activity's dataListener.
        LiveScoreZqMatchActivity.showNoResponse(this.activity, false, this.activity.dataListener);
    }

    /**
     * Any exception during the fetch becomes a null result.
     */
    private PageResult queryOuPei(String... params) {
        PageResult result = null;
        try {
            return LotteryApi.fetchEuropeOdds(this.activity.context, params[0]);
        } catch (Exception e) {
            return result;
        }
    }

    @Override
    protected final void onResultReceived(BaseModel result) {
        // A result that arrives after another tab has been selected is dropped.
        if (this.activity.selectedTab == this.activity.tabOp && result != null) {
            PageResult ouPei = (PageResult) result;
            // The header may be null, so every check guards it. A name of "1" shows the no-data
            // view, "-1" toasts the header code, and anything else hides the loading view.
            if (ouPei.header != null && ouPei.header.name.equalsIgnoreCase("1")) {
                LiveScoreZqMatchActivity.showNoData(this.activity, false);
            } else if (ouPei.header != null && ouPei.header.name.equalsIgnoreCase("-1")) {
                CommonUtil.showToast(this.activity.context, ouPei.header.code);
            } else {
                LiveScoreZqMatchActivity.hideLoading(this.activity);
                // An odds view is built only for a null header or a name of "0"; any other name
                // leaves the area empty.
                if (ouPei.header == null || ouPei.header.name.equalsIgnoreCase("0")) {
                    JczqOuPeiInfo ouPeiView = new JczqOuPeiInfo(this.activity);
                    ouPeiView.addInfoView();
                    ouPeiView.setOuPeiInfo(ouPei);
                    // The view is added only while the scroll area is empty, so a second result
                    // arriving later does not stack a duplicate.
                    if (this.activity.contentScroll.getChildCount() <= 0) {
                        this.activity.contentScroll.addView(ouPeiView);
                    }
                }
            }
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return queryOuPei((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        PageResult ouPei = (PageResult) result;
        LiveScoreZqMatchActivity.hideLoading(this.activity);
        handleResult(this.activity.context, ouPei);
    }

    @Override
    protected final void onPreExecute() {
        LiveScoreZqMatchActivity.showLoading(this.activity, false);
    }
}
