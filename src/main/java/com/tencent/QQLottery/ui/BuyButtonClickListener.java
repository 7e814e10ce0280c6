/*
 * Handles the buy button on JclqBuyActivity by running its checks in order. Once they pass, it
 * submits the order, offers a recharge, or starts the login screen; otherwise it shows a toast.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

final class BuyButtonClickListener implements View.OnClickListener {
    final JclqBuyActivity activity;

    BuyButtonClickListener(JclqBuyActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick(View view) {
        // Runs before every check, so the multiplier, multiple and cost fields read below are the
        // values it leaves.
        JclqBuyActivity.updateAmounts(this.activity);
        if (this.activity.checkAgreement()) {
            // With a multiplier of zero or less nothing is submitted, and the toast shown depends
            // on whether selectedMatches reaches Constants.defaultMultiple.
            if (this.activity.multiplier > 0) {
                // A multiple of zero or below puts focus and an error message on the multiple
                // field instead of submitting.
                if (this.activity.defaultMultiple <= 0) {
                    this.activity.multipleView.amountEdit.requestFocus();
                    this.activity.multipleView.amountEdit.setError("请至少投注一倍");
                } else if (!Constants.userId.equals("")) {
                    // Offer a recharge when the known balance does not cover the cost
                    if (!this.activity.balanceView.balanceLoaded || this.activity.balanceView.balance >= this.activity.baseCount) {
                        this.activity.submitOrder();
                    } else {
                        LotteryUtil.showRechargeDialog(this.activity.activity, this.activity.baseCount);
                    }
                } else {
                    // An empty userId means no login; request code 11 tags the login result that
                    // comes back to the activity.
                    CommonUtil.startLoginForResult(this.activity.activity, 11);
                }
            } else if (Constants.selectedMatches.size() >= Constants.defaultMultiple) {
                CommonUtil.showToast(this.activity.activity, this.activity.activity.getResources().getString(R.string.jczq_guoguanalarm));
            } else {
                CommonUtil.showToast(this.activity.activity, this.activity.activity.getResources().getString(R.string.jczq_crcalarm));
            }
        }
    }
}
