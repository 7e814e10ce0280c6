/*
 * After every edit to the deposit amount, sets the activity's delete button to View.VISIBLE (0)
 * when any text remains and View.GONE (8) when the field is empty. Unlike DepositFocusListener, it
 * does not check focus.
 */
package com.tencent.QQLottery.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

final class DepositTextWatcher implements TextWatcher {
   final MyRechargeActivity activity;


   private DepositTextWatcher(MyRechargeActivity owner) {
      this.activity = owner;
   }

   DepositTextWatcher(MyRechargeActivity owner, byte ignored) {
      this(owner);
   }

   public final void afterTextChanged(Editable editable) {
      boolean hasText;
      if(editable.length() > 0) {
         hasText = true;
      } else {
         hasText = false;
      }

      int visibility;
      if(hasText) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      Button button = this.activity.deleteButton;
      int targetVisibility = visibility;
      button.setVisibility(targetVisibility);
   }

   /**
    * Only afterTextChanged acts; these two callbacks are required by TextWatcher and do nothing.
    */
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

   public final void onTextChanged(CharSequence text, int start, int before, int count) {}
}
