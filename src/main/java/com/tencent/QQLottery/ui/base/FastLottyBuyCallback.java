/*
 * Load callback for FastLottyBuyBaseActivity; only onComplete acts. It sets fastFlag when fromFlag
 * is 1. It dismisses a showing progress dialog when the result has no issue text, and always
 * passes the result, possibly null, to onDataLoaded.
 */
package com.tencent.QQLottery.ui.base;

import com.tencent.QQLottery.model.Callback;
import com.tencent.QQLottery.model.ResultInfo;

public final class FastLottyBuyCallback implements Callback {
    final FastLottyBuyBaseActivity activity;

    protected FastLottyBuyCallback(FastLottyBuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onComplete(ResultInfo info) {
        if (this.activity.fromFlag == 1) {
            this.activity.fastFlag = true;
        }
        // With a non-empty resultIssue the dialog is left open for onDataLoaded.
        if ((info == null || info.resultIssue == null || info.resultIssue.length() <= 0) && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        this.activity.onDataLoaded(info);
    }
}
