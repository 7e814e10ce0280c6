/*
 * When the payment-service install prompt is cancelled, shows the recharge_cancalinstall string as
 * a toast, using the activity held by the owning RechargeTask.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.CommonUtil;

final class RechargeCancelListener implements DialogInterface.OnCancelListener {
    final RechargeTask task;

    RechargeCancelListener(RechargeTask rechargeTask) {
        this.task = rechargeTask;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CommonUtil.showToast(this.task.rechargeActivity.activity, this.task.rechargeActivity.activity.getString(R.string.recharge_cancalinstall));
    }
}
