/*
 * Forwards Callback events to FastLottyChooseBaseActivity: onStart resets the screen, onProgress
 * goes to onSelectPage, and onComplete hands the ResultInfo to onHistoryLoaded.
 */
package com.tencent.QQLottery.ui.base;

import com.tencent.QQLottery.model.Callback;
import com.tencent.QQLottery.model.ResultInfo;

public final class ChooseCallbackListener implements Callback {
    final FastLottyChooseBaseActivity activity;

    protected ChooseCallbackListener(FastLottyChooseBaseActivity fastLottyChooseBaseActivity) {
        this.activity = fastLottyChooseBaseActivity;
    }

    @Override // com.tencent.QQLottery.model.Callback
    public final void onStart() {
        this.activity.onReset();
    }

    @Override // com.tencent.QQLottery.model.Callback
    public final void onProgress(int progress) {
        // The progress value is used directly as the page to select.
        this.activity.onSelectPage(progress);
    }

    @Override // com.tencent.QQLottery.model.Callback
    public final void onComplete(ResultInfo result) {
        this.activity.onHistoryLoaded(result);
    }
}
