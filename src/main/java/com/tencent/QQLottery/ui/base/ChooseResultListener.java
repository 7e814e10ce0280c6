/*
 * Adapts ResultListener to FastLottyChooseBaseActivity by passing each ResultInfo it receives
 * straight to onLatestLoaded, with no filtering or null check.
 */
package com.tencent.QQLottery.ui.base;

import com.tencent.QQLottery.model.ResultInfo;
import com.tencent.QQLottery.model.ResultListener;

public final class ChooseResultListener implements ResultListener {
    final FastLottyChooseBaseActivity activity;

    protected ChooseResultListener(FastLottyChooseBaseActivity fastLottyChooseBaseActivity) {
        this.activity = fastLottyChooseBaseActivity;
    }

    @Override // com.tencent.QQLottery.model.ResultListener
    public final void onResult(ResultInfo result) {
        this.activity.onLatestLoaded(result);
    }
}
