/*
 * Loads betmid logo data in the background for the match activity. doInBackground passes only the
 * first parameter to the API, and onPostExecute hands the model to the inherited handleResult.
 * onResultReceived then branches on the header name to either toast an error or display the logo
 * and cache it on the analysis data.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.BetmidLogo;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;

final class LiveScoreZqDetailTask extends NetRequestTask {
    final LiveScoreZqMatchActivity activity;

    private LiveScoreZqDetailTask(LiveScoreZqMatchActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor just delegates to the private one.
     */
    LiveScoreZqDetailTask(LiveScoreZqMatchActivity activity, byte b) {
        this(activity);
    }

    @Override
    protected final void onRequestFailed() {
    }

    /**
     * Any exception during the fetch, including an empty parameter array, yields null instead of
     * propagating.
     */
    private BetmidLogo queryDetail(String... params) {
        BetmidLogo detail = null;
        try {
            return LotteryApi.fetchBetmidLogo(this.activity.context, params[0]);
        } catch (Exception e) {
            return detail;
        }
    }

    @Override
    protected final void onResultReceived(BaseModel result) {
        if (result != null) {
            BetmidLogo detail = (BetmidLogo) result;
            // A header name of "1" shows nothing and "-1" shows the header code as a toast; any
            // other value displays the logo.
            if (!detail.header.name.equalsIgnoreCase("1")) {
                if (detail.header.name.equalsIgnoreCase("-1")) {
                    CommonUtil.showToast(this.activity.context, detail.header.code);
                } else {
                    LiveScoreZqMatchActivity.showBetmidLogo(this.activity, detail);
                    // The logo is cached only when analysis data exists and has no logo yet, so an
                    // earlier logo is never overwritten.
                    if (this.activity.analysisData != null && this.activity.analysisData.logo == null) {
                        this.activity.analysisData.logo = detail;
                    }
                }
            }
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return queryDetail((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        handleResult(this.activity.context, (BetmidLogo) result);
    }

    @Override
    protected final void onPreExecute() {
    }
}
