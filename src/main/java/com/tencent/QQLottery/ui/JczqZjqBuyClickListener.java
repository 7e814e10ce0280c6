/*
 * Handles the buy button. It records the tap, requires the agreement, and then either validates
 * and starts the purchase or, when activity.multiplier is not positive, shows a toast chosen by
 * how many matches are picked.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

final class JczqZjqBuyClickListener implements android.view.View.OnClickListener
{
    final JczqZjqBuyActivity activity;

    JczqZjqBuyClickListener(JczqZjqBuyActivity jczqzjqbuyactivity)
    {
        activity = jczqzjqbuyactivity;
    }

    public final void onClick(View view)
    {
        activity.reportBuy();
        if(!activity.checkAgreement())
            return;
        if(activity.multiplier > 0)
        {
            // A multiple of zero or less puts an error on the multiple box and stops.
            if(activity.defaultMultiple <= 0)
            {
                activity.multipleView.amountEdit.requestFocus();
                activity.multipleView.amountEdit.setError("\u8BF7\u81F3\u5C11\u6295\u6CE8\u4E00\u500D");
                return;
            }
            // An empty userId takes the login path below.
            if(!AppConstants.userId.equals(""))
            {
                // The balance is compared only after it has loaded. For example, a balance of 10
                // with baseCount 20 opens the recharge dialog for 20 and stops.
                if(activity.balanceView.balanceLoaded && activity.balanceView.balance < activity.baseCount)
                {
                    LotteryUtils.showRechargeDialog(activity.activity, activity.baseCount);
                    return;
                }
                activity.onBuyStart();
                return;
            }
            // If autoLogin fails, the login screen opens for result with request code 11.
            if(!activity.autoLogin(activity.activity))
                Tools.startLoginForResult(activity.activity, 11);
            return;
        }
        // A list size at or above numberAk picks the first message, and a smaller size picks the
        // second.
        if(AppConstants.listAp.size() >= AppConstants.numberAk)
        {
            Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_guoguanalarm));
            return;
        } else
        {
            Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_crcalarm));
            return;
        }
    }
}
