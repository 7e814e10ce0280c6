/*
 * Handles the submit button of JclqSfcBuyActivity. After reportBuy and a passing checkAgreement, a
 * positive multiplier with a multiple of at least one leads to the purchase flow. A signed-in user
 * either starts buying or, when a loaded balance is below baseCount, sees the recharge dialog.
 * Without a user ID, autoLogin is tried, and login is started with request code 11 only if it
 * returns false. With no positive multiplier, one of two toasts is shown, chosen by comparing
 * listAq's size with numberAk.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

final class JclqSfcSubmitListener implements View.OnClickListener {
    final JclqSfcBuyActivity activity;

    JclqSfcSubmitListener(JclqSfcBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.reportBuy();
        if (this.activity.checkAgreement()) {
            if (this.activity.multiplier > 0) {
                if (this.activity.defaultMultiple <= 0) {
                    // A multiple of zero or less stops the submit; the amount field gets focus and
                    // shows an error.
                    this.activity.multipleView.amountEdit.requestFocus();
                    this.activity.multipleView.amountEdit.setError("请至少投注一倍");
                    return;
                } else if (!AppConstants.userId.equals("")) {
                    // The balance limit applies only once the balance has loaded. Otherwise buying
                    // starts directly.
                    if (this.activity.balanceView.balanceLoaded && this.activity.balanceView.balance < this.activity.baseCount) {
                        LotteryUtils.showRechargeDialog(this.activity.activity, this.activity.baseCount);
                    } else {
                        this.activity.onBuyStart();
                    }
                } else if (!this.activity.autoLogin(this.activity.activity)) {
                    Tools.startLoginForResult(this.activity.activity, 11);
                }
            } else if (AppConstants.listAq.size() >= AppConstants.numberAk) {
                Tools.showToast(this.activity.activity, this.activity.activity.getResources().getString(R.string.jczq_guoguanalarm));
            } else {
                Tools.showToast(this.activity.activity, this.activity.activity.getResources().getString(R.string.jczq_crcalarm));
            }
        }
    }
}
