/*
 * Loads Europe odds for a match in the background and, while tabThree is selected, draws them in a
 * JczqOuPeiInfo view in the activity's scroll area. onPreExecute shows loading, and onPostExecute
 * switches to the data view before handleResult. Status 1 shows an empty state and -1 shows a
 * toast. A null status or code 0 is drawn.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.EuropeOdds;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.JczqOuPeiInfo;

final class ZqOuPeiTask extends NetworkResultTask {
    final LiveScoreZqMatchActivity activity;

    private ZqOuPeiTask(LiveScoreZqMatchActivity liveScoreZqMatchActivity) {
        this.activity = liveScoreZqMatchActivity;
    }

    ZqOuPeiTask(LiveScoreZqMatchActivity liveScoreZqMatchActivity, byte b) {
        this(liveScoreZqMatchActivity);
    }

    /**
     * Any exception, including one from an empty parameter array, turns into a null result.
     */
    private EuropeOdds loadOuPeiInfo(String... strArr) {
        try {
            return LotteryApi.getEuropeOdds(this.activity.activity, strArr[0]);
        } catch (Exception e) {
            return null;
        }
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask
    protected final void onFailure() {
        // Passes false, matching this task's onPreExecute, where ZqMatchDetailTask passes true.
        this.activity.setContentNoData(false, this.activity.skListener);
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask
    protected final void onSuccess(ModelBase modelBase) {
        // Results are dropped once the user has left tabThree, or when the model is null.
        if (this.activity.selectedTab == this.activity.tabThree && modelBase != null) {
            EuropeOdds europeOdds = (EuropeOdds) modelBase;
            // A null status is not treated as an error; it skips both checks and falls through to
            // drawing.
            if (europeOdds.status != null && europeOdds.status.code.equalsIgnoreCase("1")) {
                this.activity.setContentEmpty(false);
                return;
            } else if (europeOdds.status != null && europeOdds.status.code.equalsIgnoreCase("-1")) {
                Tools.showToast(this.activity.activity, europeOdds.status.message);
                return;
            } else {
                this.activity.setShowData();
                // Codes other than 0, 1 and -1 switch to the data view but draw nothing.
                if (europeOdds.status == null || europeOdds.status.code.equalsIgnoreCase("0")) {
                    JczqOuPeiInfo jczqOuPeiInfo = new JczqOuPeiInfo(this.activity);
                    jczqOuPeiInfo.addInfoView();
                    jczqOuPeiInfo.setOuPeiData(europeOdds);
                    // The view is added only to an empty scroll area; if content is already there,
                    // the new view is built but never shown.
                    if (this.activity.contentScroll.getChildCount() <= 0) {
                        this.activity.contentScroll.addView(jczqOuPeiInfo);
                    }
                }
            }
        }
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask, android.os.AsyncTask
    protected final Object doInBackground(Object[] objArr) {
        return loadOuPeiInfo((String[]) objArr);
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask, android.os.AsyncTask
    protected final void onPostExecute(Object obj) {
        EuropeOdds europeOdds = (EuropeOdds) obj;
        // The loading state is cleared for every result, null included, before handleResult runs.
        this.activity.setShowData();
        handleResult(this.activity.activity, europeOdds);
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask, android.os.AsyncTask
    protected final void onPreExecute() {
        this.activity.setContentLoading(false);
    }
}
