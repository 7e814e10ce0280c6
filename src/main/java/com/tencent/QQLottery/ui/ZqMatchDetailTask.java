/*
 * Loads analysis data for one match in the background and draws it in the activity's content area
 * if the first tab is still selected when the result arrives. onPreExecute shows a loading state,
 * doInBackground calls LotteryApi with the first parameter, and onPostExecute passes the result to
 * the base class's handleResult. In onSuccess, status code 1 shows an empty state, -1 shows the
 * server's message as a toast, and any other code is drawn.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.AnalysisData;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.Tools;

final class ZqMatchDetailTask extends NetworkResultTask {
    final LiveScoreZqMatchActivity activity;

    private ZqMatchDetailTask(LiveScoreZqMatchActivity liveScoreZqMatchActivity) {
        this.activity = liveScoreZqMatchActivity;
    }

    ZqMatchDetailTask(LiveScoreZqMatchActivity liveScoreZqMatchActivity, byte b) {
        this(liveScoreZqMatchActivity);
    }

    /**
     * Any exception, including one from an empty parameter array, turns into a null result.
     */
    private AnalysisData loadMatchDetail(String... strArr) {
        try {
            return LotteryApi.getAnalysisData(this.activity.activity, strArr[0]);
        } catch (Exception e) {
            return null;
        }
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask
    protected final void onFailure() {
        // Passes true, as onPreExecute does, where the other tab tasks pass false, together with
        // dataListener.
        this.activity.setContentNoData(true, this.activity.dataListener);
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask
    protected final void onSuccess(ModelBase modelBase) {
        // A result is dropped if the user has left tabOne or if the model is null.
        if (this.activity.selectedTab == this.activity.tabOne && modelBase != null) {
            // Kept on the activity so that ZqMatchInfoTask and ZqShiKuangTask can read its
            // matchDetail later.
            this.activity.analysisInfo = (AnalysisData) modelBase;
            if (this.activity.analysisInfo.status.code.equalsIgnoreCase("1")) {
                this.activity.setContentEmpty(true);
                return;
            }
            if (this.activity.analysisInfo.status.code.equalsIgnoreCase("-1")) {
                Tools.showToast(this.activity.activity, this.activity.analysisInfo.status.message);
                return;
            }
            // Any exception while drawing shows the no-data state, which offers a retry.
            try {
                this.activity.setShowData();
                this.activity.updateMyData();
                this.activity.showHeaderInfo(this.activity.analysisInfo.matchDetail);
            } catch (Exception e) {
                this.activity.setContentNoData(true, this.activity.dataListener);
            }
        }
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask, android.os.AsyncTask
    protected final Object doInBackground(Object[] objArr) {
        return loadMatchDetail((String[]) objArr);
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask, android.os.AsyncTask
    protected final void onPostExecute(Object obj) {
        AnalysisData analysisData = (AnalysisData) obj;
        // The result is cast without a check; a null from loadMatchDetail is passed on unchanged.
        handleResult(this.activity.activity, analysisData);
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask, android.os.AsyncTask
    protected final void onPreExecute() {
        this.activity.setContentLoading(true);
    }
}
