/*
 * Passes message 100, the payment service's result string, to AndroidPayRecharge.handlePayResult
 * on the handler's thread; every other message code is ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class AndroidPayResultHandler extends Handler {
   final AndroidPayRecharge recharge;


   AndroidPayResultHandler(AndroidPayRecharge owner) {
      this.recharge = owner;
   }

   public final void handleMessage(Message message) {
      switch(message.what) {
      case 100:
         AndroidPayRecharge.handlePayResult(this.recharge, (String)message.obj);
         break;
      default:
         break;
      }
   }
}
