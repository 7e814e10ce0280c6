/*
 * Dialog click listener that calls refreshAll on BdBuyActivity for whichever button was pressed.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class BdBuyConfirmListener2 implements DialogInterface.OnClickListener {
   final BdBuyActivity activity;


   BdBuyConfirmListener2(BdBuyActivity owner) {
      this.activity = owner;
   }

   public final void onClick(DialogInterface dialog, int which) {
      this.activity.refreshAll();
   }
}
