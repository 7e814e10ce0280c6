/*
 * Handles the confirm-buy and clear-list buttons of the 3D buy page. Confirm reports the click,
 * then stops at the first failed check, in this order: agreement, bet list empty, issue count
 * below one, multiple below one. After that, a logged-in user gets a recharge dialog or proceeds
 * to initData. A user with an empty userId is logged in automatically or sent to the login screen.
 * Clear asks for confirmation only when bets exist.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

/**
 * 福彩3D确认购买页面点击事件监听器。
 */
final class Fc3dBuyClickListener implements View.OnClickListener {

    final Fc3dBuyActivity activity;

    Fc3dBuyClickListener(final Fc3dBuyActivity context) {
        this.activity = context;
    }

    public final void onClick(final View v) {
        // The keyboard is hidden for every click, including ids that fall through to default.
        LotteryUtils.hideKeyboard(activity);
        switch (v.getId()) {
        case R.id.btn_confirm_buy: // 确认购买
            activity.reportBuyClick();
            // An unchecked agreement ends the click here, with no toast from this listener.
            if (!activity.isAgreementChecked()) {
                return;
            }
            if (AppData.getIssueList().size() > 0) {
                // Zero or negative counts focus the matching amount field and set an error on it,
                // so the user is pointed at the field to fix.
                if (activity.issueCount <= 0) {
                    activity.chaseView.amountEdit.requestFocus();
                    activity.chaseView.amountEdit
                            .setError("请至少投注一期");
                    return;
                }
                if (activity.multipleCount <= 0) {
                    activity.multipleView.amountEdit.requestFocus();
                    activity.multipleView.amountEdit
                            .setError("请至少购买一倍");
                    return;
                }
                if (!AppConstants.userId.equals("")) {
                    // The recharge dialog shows only when the balance is loaded and below
                    // totalAmount; for example, balance 10 against a total of 12 shows it. An
                    // unloaded balance goes on to initData.
                    if (activity.balanceView.balanceLoaded
                            && activity.balanceView.balance < activity.totalAmount) {
                        LotteryUtils.showRechargeDialog(activity,
                                activity.totalAmount);
                    } else {
                        activity.initData();
                    }
                }  else {
                    // 直接弹出登录页
                    if (!activity.autoLogin(activity.activity)) {
                        // The login screen is started only when autoLogin returns false.
                        Tools.startLoginForResult(activity.activity, 10);
                    }
                }
            } else {
                Tools.showToast(activity,
                        "请至少选择一注彩票");
            }
            break;
        case R.id.btn_clear_list: // 清空选择
            if (AppData.getIssueList().size() > 0) {
                activity.showClearDialog();
            } else {
                Tools.showToast(activity,
                        "列表无数据可清除哦~");
            }
            break;
        default:
            break;
        }
    }

}
