/*
 * Handles the P3 bet screen's confirm-buy and clear-list buttons, both reading the shared cached
 * bet list from AppData. Confirm-buy runs a chain of checks, and each failing check stops with a
 * prompt. initData is reached only when the agreement is checked, the list is non-empty, issue and
 * multiple counts are positive, a user id is set and the balance is either not loaded or covers
 * the total. Clear-list asks for confirmation only when the list has entries. The keyboard is
 * hidden before either button is handled.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

/**
 * P3投注界面-监听器-按钮点击监听
 * 
 */
final class Pl3BuyClickListener implements View.OnClickListener
{
    final Pl3BuyActivity activity;

    Pl3BuyClickListener(Pl3BuyActivity activity)
    {
        this.activity = activity;
    }

    // 处理单击事件
    @Override
    public void onClick(View v)
    {
        // 隐藏输入法
        LotteryUtils.hideKeyboard(activity);
        switch (v.getId()) {
            case R.id.btn_confirm_buy:
                // Reported before any check, so a click counts even when it then fails validation.
                activity.reportBuyClick();
                if (activity.isAgreementChecked()) {
                    if (AppData.getCacheListF().size() > 0) {
                        // 判断期数和倍数是否符合要求
                        if (activity.issueCount <= 0) {
                            activity.chaseView.amountEdit.requestFocus();
                            activity.chaseView.amountEdit.setError("请至少投注一期");
                        }
                        else if (activity.multipleCount <= 0) {
                            activity.multipleView.amountEdit.requestFocus();
                            activity.multipleView.amountEdit.setError("请至少购买一倍");
                        }
                        else {
                            // An empty user id means no login. A silent autoLogin is tried first,
                            // and only when it returns false is the login screen opened with
                            // request code 10.
                            if (AppConstants.userId.equals("")) {
                                if (!(activity.autoLogin(activity.activity))) {
                                    Tools.startLoginForResult(activity.activity, 10);
                                }
                            }
                            else {
                                // An unloaded balance does not block the order. The recharge
                                // dialog appears only when a loaded balance is below the total.
                                if (activity.balanceView.balanceLoaded
                                        && activity.balanceView.balance < activity.totalAmount) {
                                    // 余额不足，显示充值确认对话框
                                    LotteryUtils.showRechargeDialog(activity,
                                            activity.totalAmount);
                                }
                                else {
                                    activity.initData();
                                }
                            }
                        }
                    }
                    else {
                        Tools.showToast(activity, "请至少选择一注彩票");
                    }
                }
                break;
            case R.id.btn_clear_list:
                // 清空列表
                if (AppData.getCacheListF().size() > 0) {
                    activity.showClearDialog();
                }
                else {
                    Tools.showToast(activity, "列表无数据可清除哦~");
                }
                break;
        }
    }
}
