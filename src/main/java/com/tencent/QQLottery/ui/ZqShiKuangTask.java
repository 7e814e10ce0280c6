/*
 * Loads ShiKuangData for a match in the background while tabTwo is selected. It stores the data on
 * the activity, copies the team names from the analysis data, sorts the items and shows them in a
 * JczqShiKuangInfo view that replaces the scroll area's content. Unlike the odds tasks, a null
 * status shows the no-data state rather than being drawn. Status 1 shows an empty state and -1
 * shows a toast.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.ShiKuangData;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.JczqShiKuangInfo;

final class ZqShiKuangTask extends NetworkResultTask {
    final LiveScoreZqMatchActivity activity;

    private ZqShiKuangTask(LiveScoreZqMatchActivity liveScoreZqMatchActivity) {
        this.activity = liveScoreZqMatchActivity;
    }

    ZqShiKuangTask(LiveScoreZqMatchActivity liveScoreZqMatchActivity, byte b) {
        this(liveScoreZqMatchActivity);
    }

    /**
     * Any exception, including one from an empty parameter array, turns into a null result.
     */
    private ShiKuangData loadShiKuangInfo(String... strArr) {
        try {
            return LotteryApi.getShiKuangData(this.activity.activity, strArr[0]);
        } catch (Exception e) {
            return null;
        }
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask
    protected final void onFailure() {
        // Shows the same no-data state that onSuccess uses for a null status.
        this.activity.setContentNoData(false, this.activity.ypListener);
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask
    protected final void onSuccess(ModelBase modelBase) {
        if (this.activity.selectedTab == this.activity.tabTwo && modelBase != null) {
            // Stored before the status checks, so the activity holds the latest response even when
            // it is not drawn.
            this.activity.matchData = (ShiKuangData) modelBase;
            if (this.activity.matchData.status == null) {
                this.activity.setContentNoData(false, this.activity.ypListener);
                return;
            }
            if (this.activity.matchData.status.code.equalsIgnoreCase("1")) {
                this.activity.setContentEmpty(false);
                return;
            }
            if (this.activity.matchData.status.code.equalsIgnoreCase("-1")) {
                Tools.showToast(this.activity.activity, this.activity.matchData.status.message);
                return;
            }
            this.activity.setShowData();
            // Codes other than 0, 1 and -1 leave the data view showing but draw nothing.
            if (this.activity.matchData.status.code.equalsIgnoreCase("0")) {
                // Names are copied only after the analysis header has loaded; otherwise matchData
                // keeps the names it already holds.
                if (this.activity.analysisInfo != null && this.activity.analysisInfo.matchDetail != null) {
                    this.activity.matchData.homeName = this.activity.analysisInfo.matchDetail.homeName;
                    this.activity.matchData.guestName = this.activity.analysisInfo.matchDetail.guestName;
                }
                // Sorted before showMatchDetail reads the items.
                this.activity.matchData.sortItems();
                JczqShiKuangInfo jczqShiKuangInfo = new JczqShiKuangInfo(this.activity.activity);
                jczqShiKuangInfo.addInfoView();
                jczqShiKuangInfo.showMatchDetail(this.activity.matchData);
                // Unlike the odds tasks, old content is removed first, so the newest result always
                // replaces the earlier one.
                this.activity.contentScroll.removeAllViews();
                this.activity.contentScroll.addView(jczqShiKuangInfo);
            }
        }
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask, android.os.AsyncTask
    protected final Object doInBackground(Object[] objArr) {
        return loadShiKuangInfo((String[]) objArr);
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask, android.os.AsyncTask
    protected final void onPostExecute(Object obj) {
        ShiKuangData shiKuangData = (ShiKuangData) obj;
        // The loading state is cleared for every result, null included, before handleResult runs.
        this.activity.setShowData();
        handleResult(this.activity.activity, shiKuangData);
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask, android.os.AsyncTask
    protected final void onPreExecute() {
        this.activity.setContentLoading(false);
    }
}
