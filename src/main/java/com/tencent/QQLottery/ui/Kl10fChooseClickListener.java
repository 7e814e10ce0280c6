/*
 * Handles the choose screen's buttons. The three play buttons switch the activity to R2, R3 or R5,
 * and top-right opens the buy screen. Submit logs a stat event, then either adds the current
 * numbers to the shared play list or shows a hint.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;

final class Kl10fChooseClickListener implements View.OnClickListener {
    final Kl10fChooseActivity activity;

    Kl10fChooseClickListener(Kl10fChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_rx2:
                Kl10fChooseActivity.switchPlay(this.activity, "R2");
                break;
            case R.id.btn_rx3:
                Kl10fChooseActivity.switchPlay(this.activity, "R3");
                break;
            case R.id.btn_rx5:
                Kl10fChooseActivity.switchPlay(this.activity, "R5");
                break;
            case R.id.btn_main_top_right:
                this.activity.launchActivity(Kl10fBuyActivity.class);
                break;
            case R.id.btn_submit:
                com.tencent.stat.d.a(this.activity.context, "choose_add", this.activity.statLabel);
                // Submission needs only one of the three minimum checks to pass. Otherwise just
                // the hint is shown and the play list is left untouched.
                if (this.activity.hasMinRx2() || this.activity.hasMinRx3() || this.activity.hasMinRx5()) {
                    this.activity.submitNumbers(AppData.getPlayList());
                    return;
                } else {
                    this.activity.showSelectionHint();
                    return;
                }
        }
    }
}
