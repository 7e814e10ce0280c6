/*
 * Click handler for the minus and plus controls of a MultipleView's quantity field, stepping the
 * number by one within 1..maxMultiple. Each branch focuses the field first, then parses its
 * current text.
 */
package com.tencent.QQLottery.view;

import android.view.View;

import com.tencent.QQLottery.R;

final class MultipleQuantityClickListener
  implements View.OnClickListener {
  final MultipleView multipleView;

  MultipleQuantityClickListener(MultipleView paramMultipleView) {
    this.multipleView = paramMultipleView;
  }

  public final void onClick(View paramView) {
    switch (paramView.getId()) {
      case R.id.ll_muti_decre:
        this.multipleView.editText.requestFocus();
        String str2 = this.multipleView.editText.getEditableText().toString();
        try {
          int j = Integer.valueOf(str2).intValue();
          // Decrements only above 1, so "1" stays "1"; after setText the cursor is put at the end.
          if (j > Integer.valueOf("1").intValue()) {
            this.multipleView.editText.setText(String.valueOf(j - 1));
            this.multipleView.editText.setSelection(this.multipleView.editText.getText().length());
            return;
          }
        } catch (Exception localException) {
          // Empty or non-numeric text is replaced with "1".
          this.multipleView.editText.setText("1");
          return;
        }
        break;
      case R.id.ll_muti_incre:
        this.multipleView.editText.requestFocus();
        String str1 = this.multipleView.editText.getEditableText().toString();
        try {
          int i = Integer.valueOf(str1).intValue();
          // maxMultiple is a string limit: with "99", "5" becomes "6" and "99" stays unchanged. An
          // unparseable limit also ends in the catch and resets the field to "1".
          if (i < Integer.valueOf(this.multipleView.maxMultiple).intValue()) {
            this.multipleView.editText.setText(String.valueOf(1 + i));
            this.multipleView.editText.setSelection(this.multipleView.editText.getText().length());
            return;
          }
        } catch (Exception localException) {
          this.multipleView.editText.setText("1");
          return;
        }
    }
  }
}
