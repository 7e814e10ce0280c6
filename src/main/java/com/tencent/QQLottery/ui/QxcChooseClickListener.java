/*
 * Routes two buttons of QxcChooseActivity. The top-right button opens QxcBuyActivity. Submit
 * passes choose_add and statLabel to d.a, then either adds the chosen numbers to the shared
 * history list or shows a hint.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;

final class QxcChooseClickListener implements View.OnClickListener {
    final QxcChooseActivity activity;

    QxcChooseClickListener(QxcChooseActivity qxcChooseActivity) {
        this.activity = qxcChooseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_main_top_right:
                this.activity.launchActivity(QxcBuyActivity.class);
                return;
            case R.id.btn_submit:
                com.tencent.stat.d.a(this.activity.activity, "choose_add", this.activity.statLabel);
                // Numbers are submitted only when allRowsChosen is true; otherwise nothing is
                // added and showSelectionHint runs.
                if (this.activity.allRowsChosen()) {
                    this.activity.submitNumbers(AppData.historyList);
                    return;
                } else {
                    this.activity.showSelectionHint();
                    return;
                }
            default:
                return;
        }
    }
}
