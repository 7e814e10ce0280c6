/*
 * Loads Asia odds for a match in the background and, while tabFour is selected, draws the handicap
 * list in a JczqYaPeiInfo view in the activity's scroll area. onPreExecute shows loading, and
 * onPostExecute switches to the data view before handleResult. Status 1 shows an empty state and
 * -1 shows a toast. A null status or code 0 is drawn.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.AsiaOdds;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.JczqYaPeiInfo;

final class ZqYaPeiTask extends NetworkResultTask {
    final LiveScoreZqMatchActivity activity;

    private ZqYaPeiTask(LiveScoreZqMatchActivity liveScoreZqMatchActivity) {
        this.activity = liveScoreZqMatchActivity;
    }

    ZqYaPeiTask(LiveScoreZqMatchActivity liveScoreZqMatchActivity, byte b) {
        this(liveScoreZqMatchActivity);
    }

    /**
     * Any exception, including one from an empty parameter array, turns into a null result.
     */
    private AsiaOdds loadYaPeiInfo(String... strArr) {
        try {
            return LotteryApi.getAsiaOdds(this.activity.activity, strArr[0]);
        } catch (Exception e) {
            return null;
        }
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask
    protected final void onFailure() {
        // Passes false, matching this task's onPreExecute.
        this.activity.setContentNoData(false, this.activity.opListener);
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask
    protected final void onSuccess(ModelBase modelBase) {
        // Results are dropped once the user has left tabFour, or when the model is null.
        if (this.activity.selectedTab == this.activity.tabFour && modelBase != null) {
            AsiaOdds asiaOdds = (AsiaOdds) modelBase;
            // A null status is not treated as an error; it skips both checks and falls through to
            // drawing.
            if (asiaOdds.status != null && asiaOdds.status.code.equalsIgnoreCase("1")) {
                this.activity.setContentEmpty(false);
                return;
            } else if (asiaOdds.status != null && asiaOdds.status.code.equalsIgnoreCase("-1")) {
                Tools.showToast(this.activity.activity, asiaOdds.status.message);
                return;
            } else {
                this.activity.setShowData();
                // Codes other than 0, 1 and -1 switch to the data view but draw nothing.
                if (asiaOdds.status == null || asiaOdds.status.code.equalsIgnoreCase("0")) {
                    JczqYaPeiInfo jczqYaPeiInfo = new JczqYaPeiInfo(this.activity);
                    jczqYaPeiInfo.addInfoView();
                    jczqYaPeiInfo.showHandicapList(asiaOdds);
                    // ZqMatchCheckListener empties the scroll area before it starts this task, so
                    // on that path the check passes. If content is already there, the new view is
                    // built but never shown.
                    if (this.activity.contentScroll.getChildCount() <= 0) {
                        this.activity.contentScroll.addView(jczqYaPeiInfo);
                    }
                }
            }
        }
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask, android.os.AsyncTask
    protected final Object doInBackground(Object[] objArr) {
        return loadYaPeiInfo((String[]) objArr);
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask, android.os.AsyncTask
    protected final void onPostExecute(Object obj) {
        AsiaOdds asiaOdds = (AsiaOdds) obj;
        // The loading state is cleared for every result, null included, before handleResult runs.
        this.activity.setShowData();
        handleResult(this.activity.activity, asiaOdds);
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask, android.os.AsyncTask
    protected final void onPreExecute() {
        this.activity.setContentLoading(false);
    }
}
