/*
 * Validates and submits an order from the two-colour-ball buy screen, hiding the keyboard first on
 * every click. Clear opens the confirmation dialog only when the shared AppData.selectedBets is
 * not empty. Confirm checks, in order, the agreement, that at least one bet exists, the issue
 * count, the multiple count, login and balance. The first check that fails stops the flow.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

final class SsqBuyClickListener implements View.OnClickListener {
    final SsqBuyActivity activity;

    SsqBuyClickListener(SsqBuyActivity ssqBuyActivity) {
        this.activity = ssqBuyActivity;
    }

    @Override
    public final void onClick(View view) {
        LotteryUtil.hideKeyboard(this.activity);
        switch (view.getId()) {
            case R.id.btn_clear_list:
                // selectedBets is shared static data that the choose screen also fills.
                if (AppData.selectedBets.size() > 0) {
                    this.activity.showClearDialog();
                    return;
                } else {
                    CommonUtil.showToast(this.activity, "列表无数据可清除哦~");
                    return;
                }
            case R.id.btn_confirm_buy:
                this.activity.reportBuyClick();
                // If the agreement is not checked, the click ends here with nothing further done
                // in this listener.
                if (this.activity.isAgreementChecked()) {
                    if (AppData.selectedBets.size() > 0) {
                        // Focus moves to the field first, so the error shows where the user must
                        // correct the value.
                        if (this.activity.issueCount <= 0) {
                            this.activity.chaseView.amountEdit.requestFocus();
                            this.activity.chaseView.amountEdit.setError("请至少投注一期");
                            return;
                        } else if (this.activity.multipleCount <= 0) {
                            this.activity.multipleView.amountEdit.requestFocus();
                            this.activity.multipleView.amountEdit.setError("请至少购买一倍");
                            return;
                        } else if (!Constants.userId.equals("")) {
                            // Paying from the balance needs at least the cost of one issue
                            if (!this.activity.balanceView.balanceLoaded || this.activity.balanceView.balance >= this.activity.totalAmount / this.activity.issueCount) {
                                // Runs while the balance is not yet loaded, or once it covers one
                                // issue. Example: a totalAmount of 40 over 2 issues needs a
                                // balance of at least 20.
                                this.activity.initData();
                                return;
                            }
                            // The dialog receives the whole totalAmount even though the check used
                            // the per-issue cost.
                            LotteryUtil.showRechargeDialog(this.activity.activity, this.activity.totalAmount);
                            return;
                        } else {
                            // An empty userId means no one is logged in, so login is requested
                            // with code 10.
                            CommonUtil.startLoginForResult(this.activity.activity, 10);
                            return;
                        }
                    } else {
                        CommonUtil.showToast(this.activity, "请您选择至少一注双色球");
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
