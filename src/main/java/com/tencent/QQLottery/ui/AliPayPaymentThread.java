/*
 * Runs the Alipay SDK call with the order's pay info on its own thread and posts the returned
 * string to the owning AliPayRecharge's handler.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

import com.alipay.android.app.sdk.a;

final class AliPayPaymentThread extends Thread {
   final AliPayRecharge recharge;
   private final String payInfo;


   AliPayPaymentThread(AliPayRecharge owner, String info) {
      this.recharge = owner;
      this.payInfo = info;
   }

   public final void run() {
      MyRechargeActivity host = this.recharge.activity;
      Handler resultHandler = this.recharge.handler;
      String payResult = (new a(host, resultHandler)).a(this.payInfo);
      Message message = new Message();
      // Code 1 is the only message code AliPayResultHandler sends on to handlePayResult.
      message.what = 1;
      message.obj = payResult;
      Handler target = this.recharge.handler;
      target.sendMessage(message);
   }
}
