/*
 * Handles the bet-submit button by running a chain of checks on the hosting JczqHhBuyActivity and
 * stopping at the first that fails. It checks the agreement first, then that matches are chosen,
 * then that the multiple is positive, then login, then balance. Only when all of these pass does
 * it call onBuyStart. A failed check shows a field error, a toast, the recharge dialog or the
 * login screen instead.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

final class BetSubmitClickListener implements View.OnClickListener {
    final JczqHhBuyActivity activity;

    BetSubmitClickListener(JczqHhBuyActivity jczqHhBuyActivity) {
        activity = jczqHhBuyActivity;
    }

    public final void onClick(View view) {
        // The buy is reported before any check.
        activity.reportBuy();
        // When checkAgreement returns false the click ends here, with no message from this
        // listener.
        if (activity.checkAgreement()) {
            if (activity.multiplier > 0) {
                // A multiple of zero or less puts the focus and an error on the amount field, so
                // the user sees where to fix it.
                if (activity.defaultMultiple <= 0) {
                    activity.multipleView.amountEdit.requestFocus();
                    activity.multipleView.amountEdit.setError("请至少投注一倍");
                } else if (!AppConstants.userId.equals("")) {
                    // The balance only blocks the buy once it has been loaded; for example,
                    // balance 10 against baseCount 20 opens the recharge dialog with 20.
                    if (activity.balanceView.balanceLoaded && activity.balanceView.balance < activity.baseCount) {
                        LotteryUtils.showRechargeDialog(activity.activity, activity.baseCount);
                    } else {
                        activity.onBuyStart();
                    }
                } else if (!activity.autoLogin(activity.activity)) {
                    // Login opens only when autoLogin fails, with request code 11 for the result.
                    Tools.startLoginForResult(activity.activity, 11);
                }
            } else if (AppConstants.listAp.size() >= AppConstants.numberAk) {
                Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_guoguanalarm));
            } else {
                Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_crcalarm));
            }
        }
    }
}
