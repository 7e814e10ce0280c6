/*
 * Handles the choose screen's buttons: submit passes the shared record list to submitNumbers when
 * the selection is large enough and shows a hint otherwise, and the top-right button opens the buy
 * screen.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;

final class ChooseClickListener implements View.OnClickListener {
    final DltChooseActivity activity;
    ChooseClickListener(DltChooseActivity dlgActivity) {
        this.activity = dlgActivity;
    }

    @Override
    public final void onClick(View view) {
        int itemId = view.getId();
        switch(itemId) {
        case R.id.btn_submit:
            com.tencent.stat.d.a(activity.activity, "choose_add", activity.statLabel);
            // 校验选择合法性
            if (activity.selection.frontZone.size() > 4 && activity.selection.backZone.size() > 1) {
                activity.submitNumbers(AppData.recordList);
            } else {
                activity.showSelectionHint();
            }
            break;
        case R.id.btn_main_top_right:
            // Goes to the buy screen, which gets the current issue pair through launchActivity.
            activity.launchActivity(DltBuyActivity.class);
            break;
        default:
            break;
        }
    }
}
