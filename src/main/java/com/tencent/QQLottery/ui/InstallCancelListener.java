/*
 * When the install dialog for the payment service is cancelled, shows the recharge_cancalinstall
 * string as a toast on the recharge screen. No payment is started from here.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Tools;

final class InstallCancelListener implements DialogInterface.OnCancelListener {
   final AndroidPayRecharge recharge;


   InstallCancelListener(AndroidPayRecharge owner) {
      this.recharge = owner;
   }

   public final void onCancel(DialogInterface dialog) {
      Activity host = this.recharge.activity.activity;
      String message = this.recharge.activity.activity.getString(R.string.recharge_cancalinstall);
      Tools.showToast(host, message);
   }
}
