/*
 * Handles the two buttons of the FC3D buy screen. Clearing asks for confirmation only when the bet
 * list has rows. Confirming runs a chain of checks that stops at the first failure with a toast, a
 * field error, the login screen or a recharge dialog, and initData sends the bets only when all of
 * them pass.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

final class BuyClickListener2 implements View.OnClickListener {
    final Fc3dBuyActivity activity;
    BuyClickListener2(Fc3dBuyActivity dlgActivity) {
        this.activity = dlgActivity;
    }

    @Override
    public final void onClick(View view) {
        LotteryUtil.hideKeyboard(activity);
        switch (view.getId()) {
            case R.id.btn_clear_list:
                if(AppData.getIssueList().size() > 0)
                    activity.showClearDialog();
                else
                    CommonUtil.showToast(activity, "列表无数据可清除哦~");
                break;
            case R.id.btn_confirm_buy:
                activity.reportBuyClick();
                // Reporting comes before the checks, so a press is counted even when it is then
                // refused.
                if (!activity.isAgreementChecked())
                    break;

                if (AppData.getIssueList().size() <= 0) {
                    CommonUtil.showToast(activity, "请您选择至少一注");
                    break;
                }

                // 期数为0
                if (activity.issueCount <= 0) {
                    activity.chaseView.amountEdit.requestFocus();
                    activity.chaseView.amountEdit.setError("请至少投注一期");
                    break;
                }
                if (activity.multipleCount <= 0) {
                    activity.multipleView.amountEdit.requestFocus();
                    activity.multipleView.amountEdit.setError("请至少购买一倍");
                    break;
                }
                // 未登录，引导登录
                if (Constants.userId.equals("")) {
                    CommonUtil.startLoginForResult(activity.activity, 10);
                    break;
                }
                // 余额不足，引导充值
                if (activity.balanceView.balanceLoaded &&
                        activity.balanceView.balance < activity.totalAmount/activity.issueCount) {
                    LotteryUtil.showRechargeDialog(activity, activity.totalAmount);
                    break;
                }
                
                activity.initData();
                break;
            default:
                break;
        }
        
    }
}
