/*
 * Handles the clear-list and confirm-buy buttons of QxcBuyActivity, and hides the soft keyboard
 * first on any click. Confirm-buy checks, in order, the agreement box, a non-empty ticket list, at
 * least one issue, at least one multiple and a logged-in user. It stops at the first failure with
 * a toast, a field error or the login screen. Only when every check passes does it compare the
 * balance with the per-issue cost, then either offer a recharge or call initData.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

final class QxcBuyClickListener implements View.OnClickListener {
    final QxcBuyActivity activity;

    QxcBuyClickListener(QxcBuyActivity qxcBuyActivity) {
        this.activity = qxcBuyActivity;
    }

    @Override
    public final void onClick(View view) {
        LotteryUtil.hideKeyboard(this.activity.activity);
        switch (view.getId()) {
            case R.id.btn_clear_list:
                // An empty history list gets a toast instead of the confirmation dialog.
                if (AppData.historyList.size() > 0) {
                    this.activity.showClearDialog();
                    return;
                } else {
                    CommonUtil.showToast(this.activity.activity, "列表无数据可清除哦~");
                    return;
                }
            case R.id.btn_confirm_buy:
                // The click is reported before validation, so failed attempts are reported too.
                this.activity.reportBuyClick();
                if (this.activity.isAgreementChecked()) {
                    if (AppData.historyList.size() <= 0) {
                        CommonUtil.showToast(this.activity.activity, "请您选择至少一注");
                        return;
                    } else if (this.activity.issueCount <= 0) {
                        this.activity.chaseView.amountEdit.requestFocus();
                        this.activity.chaseView.amountEdit.setError("请至少投注一期");
                        return;
                    } else if (this.activity.multipleCount <= 0) {
                        this.activity.multipleView.amountEdit.requestFocus();
                        this.activity.multipleView.amountEdit.setError("请至少购买一倍");
                        return;
                    } else if (Constants.userId.equals("")) {
                        // An empty user id counts as logged out; request code 10 tags this login
                        // result.
                        CommonUtil.startLoginForResult(this.activity.activity, 10);
                        return;
                    } else {
                        // The balance test is skipped until the balance has loaded. Example:
                        // totalAmount 20 over issueCount 5 gives a per-issue cost of 4, so a
                        // balance of 3 opens the recharge dialog.
                        if (this.activity.balanceView.balanceLoaded && this.activity.balanceView.balance < this.activity.totalAmount / this.activity.issueCount) {
                            LotteryUtil.showRechargeDialog(this.activity.activity, this.activity.totalAmount);
                            return;
                        } else {
                            this.activity.initData();
                            return;
                        }
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
