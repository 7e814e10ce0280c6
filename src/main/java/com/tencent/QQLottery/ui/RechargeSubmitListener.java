/*
 * Validates the recharge amount typed into RechargeActivity and, when it passes, starts a
 * RechargeTask with the account and the trimmed amount.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Constants;

final class RechargeSubmitListener implements View.OnClickListener {
    final RechargeActivity activity;

    RechargeSubmitListener(RechargeActivity rechargeActivity) {
        this.activity = rechargeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_submit:
                String amount = this.activity.moneyInput.getText().toString().trim();
                // Empty input, a lone dot or a value below 1 is rejected. Short-circuiting keeps
                // Double.valueOf from seeing the empty or dot-only text. Example: 0.5 fails and 1
                // passes on to the decimal check.
                if (amount.length() <= 0 || amount.equals(".") || !(Double.valueOf(amount).doubleValue() >= 1.0d)) {
                    this.activity.moneyInput.setError(this.activity.activity.getText(R.string.error_draw_num));
                    this.activity.moneyInput.requestFocus();
                    return;
                } else if (RechargeActivity.hasValidDecimals(amount)) {
                    new RechargeTask(this.activity, (byte) 0).execute(new String[]{Constants.account, this.activity.moneyInput.getText().toString().trim()});
                    return;
                } else {
                    this.activity.moneyInput.setError(this.activity.activity.getText(R.string.error_recharge_decimal));
                    this.activity.moneyInput.requestFocus();
                    return;
                }
            default:
                return;
        }
    }
}
