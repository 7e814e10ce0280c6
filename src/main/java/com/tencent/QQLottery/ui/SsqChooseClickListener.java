/*
 * Handles the submit and top-right buttons on the number-choosing screen. Submit requires at least
 * Constants.levelThree front numbers and Constants.levelFour back numbers, otherwise it shows a
 * hint. Valid picks are added to the shared AppData.selectedBets. The top-right button opens
 * SsqBuyActivity.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Constants;

final class SsqChooseClickListener implements View.OnClickListener {
    final SsqChooseActivity activity;

    SsqChooseClickListener(SsqChooseActivity ssqChooseActivity) {
        this.activity = ssqChooseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                com.tencent.stat.d.a(this.activity.activity, "choose_add", this.activity.statLabel);
                // Both zones must reach their minimums; a shortfall in either one shows the hint.
                if (this.activity.selection.frontZone.size() < Constants.levelThree || this.activity.selection.backZone.size() < Constants.levelFour) {
                    this.activity.showSelectionHint();
                    return;
                } else {
                    this.activity.submitNumbers(AppData.selectedBets);
                    return;
                }
            case R.id.btn_main_top_right:
                this.activity.launchActivity(SsqBuyActivity.class);
                return;
            default:
                return;
        }
    }
}
