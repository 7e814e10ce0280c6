/*
 * Shows the delete button for the deposit field only while the amount input has focus and holds
 * text; losing focus always hides it.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

final class DepositFocusListener implements View.OnFocusChangeListener {
   final MyRechargeActivity activity;


   private DepositFocusListener(MyRechargeActivity owner) {
      this.activity = owner;
   }

   DepositFocusListener(MyRechargeActivity owner, byte ignored) {
      this(owner);
   }

   public final void onFocusChange(View view, boolean hasFocus) {
      // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no layout space.
      if(hasFocus) {
         Button button = this.activity.deleteButton;
         EditText input = this.activity.amountInput;
         boolean hasText;
         // Gaining focus on an empty field keeps the button gone until DepositTextWatcher sees
         // text.
         if(input.getText().length() > 0) {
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

         Button target = button;
         int targetVisibility = visibility;
         target.setVisibility(targetVisibility);
      } else {
         Button button = this.activity.deleteButton;
         button.setVisibility(8);
      }
   }
}
