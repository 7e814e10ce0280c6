/*
 * Click handler for the minus and plus controls of a ChaseView's quantity field, stepping the
 * number by one within 1..maxMultiple. Each branch focuses the field first, then parses its
 * current text.
 */
package com.tencent.QQLottery.view;

import android.view.View;

import com.tencent.QQLottery.R;

final class ChaseQuantityClickListener
  implements View.OnClickListener {
  final ChaseView chaseView;

  ChaseQuantityClickListener(ChaseView paramChaseView) {
    this.chaseView = paramChaseView;
  }

  public final void onClick(View paramView) {
    switch (paramView.getId()) {
      case R.id.ll_supadd_decre:
        this.chaseView.editText.requestFocus();
        String str2 = this.chaseView.editText.getEditableText().toString();
        try {
          int j = Integer.valueOf(str2).intValue();
          // Decrements only above 1, so "1" stays "1"; after setText the cursor is put at the end.
          if (j > Integer.valueOf("1").intValue()) {
            this.chaseView.editText.setText(String.valueOf(j - 1));
            this.chaseView.editText.setSelection(this.chaseView.editText.getText().length());
            return;
          }
        } catch (Exception localException) {
          // Empty or non-numeric text is replaced with "1".
          this.chaseView.editText.setText("1");
          return;
        }
        break;
      case R.id.ll_supadd_incre:
        this.chaseView.editText.requestFocus();
        String str1 = this.chaseView.editText.getEditableText().toString();
        try {
          int i = Integer.valueOf(str1).intValue();
          // maxMultiple is a string limit: with "99", "5" becomes "6" and "99" is left as is. An
          // unparseable limit also ends in the catch and sets "1".
          if (i < Integer.valueOf(this.chaseView.maxMultiple).intValue()) {
            this.chaseView.editText.setText(String.valueOf(1 + i));
            this.chaseView.editText.setSelection(this.chaseView.editText.getText().length());
            return;
          }
        } catch (Exception localException) {
          this.chaseView.editText.setText("1");
          return;
        }
    }
  }
}
