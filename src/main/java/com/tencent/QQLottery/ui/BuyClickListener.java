/*
 * Handles a tap on the JczqBuyActivity buy button. It reports the tap, and once checkAgreement
 * passes it runs its checks in order, stopping at the first one that fails. A failure shows a
 * toast, an input error on the amount field, the login screen or a recharge dialog. submitBet is
 * called only when every check passes.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

final class BuyClickListener implements View.OnClickListener {
    final JczqBuyActivity activity;

    BuyClickListener(JczqBuyActivity jczqBuyActivity) {
        this.activity = jczqBuyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.reportBuy();
        if (this.activity.checkAgreement()) {
            if (this.activity.multiplier <= 0) {
                // Which toast appears depends on whether fewer matches are selected than
                // Constants.defaultMultiple.
                if (Constants.selectedMatches.size() < Constants.defaultMultiple) {
                    CommonUtil.showToast(this.activity.context, this.activity.context.getResources().getString(R.string.jczq_crcalarm));
                } else {
                    CommonUtil.showToast(this.activity.context, this.activity.context.getResources().getString(R.string.jczq_guoguanalarm));
                }
            } else if (this.activity.defaultMultiple <= 0) {
                this.activity.multipleView.amountEdit.requestFocus();
                this.activity.multipleView.amountEdit.setError("请至少投注一倍");
            } else if (Constants.userId.equals("")) {
                // Request code 11 lets the activity recognise the login result when it comes back.
                CommonUtil.startLoginForResult(this.activity.activity, 11);
            } else if (!this.activity.balanceView.balanceLoaded || this.activity.balanceView.balance >= this.activity.baseCount) {
                this.activity.submitBet();
            } else {
                LotteryUtil.showRechargeDialog(this.activity.context, this.activity.baseCount);
            }
        }
    }
}
