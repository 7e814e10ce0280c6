/*
 * Fetches a match's header details in the background and shows them in the activity's header
 * unless the status code is 1 or -1. It shows no loading state and no failure state, so it leaves
 * the content area alone. If analysis data is already loaded but has no match detail, it fills
 * that gap so later tasks can read the team names.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;

import com.tencent.QQLottery.model.MatchDetail;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.Tools;

final class ZqMatchInfoTask extends NetworkResultTask {
    final LiveScoreZqMatchActivity activity;

    private ZqMatchInfoTask(LiveScoreZqMatchActivity liveScoreZqMatchActivity) {
        this.activity = liveScoreZqMatchActivity;
    }

    ZqMatchInfoTask(LiveScoreZqMatchActivity liveScoreZqMatchActivity, byte b) {
        this(liveScoreZqMatchActivity);
    }

    /**
     * Any exception, including one from an empty parameter array, turns into a null result.
     */
    private MatchDetail loadMatchInfo(String... strArr) {
        try {
            return LotteryApi.getMatchInfo((Context) this.activity.activity, strArr[0]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A failed header load leaves the screen as it is.
     */
    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask
    protected final void onFailure() {
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask
    protected final void onSuccess(ModelBase modelBase) {
        if (modelBase != null) {
            MatchDetail matchDetail = (MatchDetail) modelBase;
            // On code 1 the header is left untouched and no message is shown.
            if (matchDetail.status.code.equalsIgnoreCase("1")) {
                return;
            }
            if (matchDetail.status.code.equalsIgnoreCase("-1")) {
                Tools.showToast(this.activity.activity, matchDetail.status.message);
                return;
            }
            this.activity.showHeaderInfo(matchDetail);
            // Fills only a missing detail; a detail already set from the analysis data is kept.
            if (this.activity.analysisInfo != null && this.activity.analysisInfo.matchDetail == null) {
                this.activity.analysisInfo.matchDetail = matchDetail;
            }
        }
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask, android.os.AsyncTask
    protected final Object doInBackground(Object[] objArr) {
        return loadMatchInfo((String[]) objArr);
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask, android.os.AsyncTask
    protected final void onPostExecute(Object obj) {
        MatchDetail matchDetail = (MatchDetail) obj;
        handleResult(this.activity.activity, matchDetail);
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask, android.os.AsyncTask
    protected final void onPreExecute() {
    }
}
