/*
 * Click handler that shows JczqBuyActivity's clear-all dialog when Constants.selectedMatches holds
 * any match.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

final class ShowTicketClickListener implements View.OnClickListener {
    final JczqBuyActivity activity;

    ShowTicketClickListener(JczqBuyActivity jczqBuyActivity) {
        this.activity = jczqBuyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // With an empty list no dialog is shown, only a toast.
        if (Constants.selectedMatches.size() > 0) {
            JczqBuyActivity.showClearAllDialog(this.activity);
        } else {
            CommonUtil.showToast(this.activity.context, this.activity.context.getResources().getString(R.string.jczq_nodataalerm));
        }
    }
}
