/*
 * Receives period data for the fast lottery buy screen; start and tick events are ignored.
 */
package com.tencent.QQLottery.ui.base;

import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.model.PeriodListener;

/**
 * Forwards period updates to the fast lottery buy activity.
 * 
 */
public final class FastBuyCallback implements PeriodListener {

    final FastLottyBuyBaseActivity activity;

    protected FastBuyCallback(FastLottyBuyBaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onTick(int second) {
    }

    @Override
    public final void onUpdate(JsonDetail data) {
        // A screen opened with fromFlag 1 is marked as waitingResult on every update.
        if (activity.fromFlag == 1) {
            activity.waitingResult = true;
        }

        // The progress dialog is closed only when the update has no url. onDataLoaded is called
        // either way, even with null data.
        if ((data == null || data.url == null || data.url.length() <= 0) && (activity.progressDialog != null)
                && (activity.progressDialog.isShowing())) {
            activity.progressDialog.dismiss();
        }
        activity.onDataLoaded(data);
    }

}
