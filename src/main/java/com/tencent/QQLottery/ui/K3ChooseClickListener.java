/*
 * Dispatches the choose screen's top-right, play and submit buttons. They open the buy screen,
 * show the play chooser preset to pendingCount, or log a stat event and show the selection hint.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class K3ChooseClickListener implements View.OnClickListener {
    final K3ChooseActivity activity;

    K3ChooseClickListener(K3ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_main_top_right:
                this.activity.launchActivity(K3BuyActivity.class);
                break;
            case R.id.btn_set_play:
                this.activity.showPlayChooser(this.activity.pendingCount);
                break;
            case R.id.btn_submit:
                // The stat event is sent before the hint and is tagged with the activity's
                // statLabel.
                com.tencent.stat.d.a(this.activity.context, "choose_add", this.activity.statLabel);
                this.activity.showSelectionHint();
                break;
        }
    }
}
