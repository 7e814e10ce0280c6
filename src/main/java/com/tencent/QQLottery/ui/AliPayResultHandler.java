/*
 * Runs on the thread the handler was created on. Message 1 carries the Alipay result string and
 * goes to AliPayRecharge.handlePayResult; every other code is ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class AliPayResultHandler extends Handler {
   final AliPayRecharge recharge;


   AliPayResultHandler(AliPayRecharge owner) {
      this.recharge = owner;
   }

   public final void handleMessage(Message message) {
      switch(message.what) {
      case 1:
         AliPayRecharge.handlePayResult(this.recharge, (String)message.obj);
         break;
      default:
         break;
      }
   }
}
