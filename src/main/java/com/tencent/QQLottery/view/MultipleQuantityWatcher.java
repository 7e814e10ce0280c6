/*
 * Text watcher that keeps a MultipleView's quantity field within 1..maxMultiple and passes each
 * resulting value to MultipleView.updateValue.
 */
package com.tencent.QQLottery.view;

import android.text.Editable;
import android.text.TextWatcher;

final class MultipleQuantityWatcher
  implements TextWatcher {
  final MultipleView multipleView;

  private MultipleQuantityWatcher(MultipleView paramMultipleView) {
    this.multipleView = paramMultipleView;
  }

  /**
   * The byte argument is ignored; it only selects this constructor.
   */
  MultipleQuantityWatcher(MultipleView paramMultipleView, byte paramByte) {
    this(paramMultipleView);
  }

  public final void afterTextChanged(Editable paramEditable) {
    // Reads the field rather than paramEditable, so it sees the text after any clamp made in
    // onTextChanged.
    MultipleView.updateValue(this.multipleView,
            this.multipleView.editText.getText().toString().trim());
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    // Over the limit becomes maxMultiple and below 1 becomes "1": with "99", "150" turns into "99"
    // and "0" into "1". The setText fires this watcher again, but the clamped text then passes
    // unchanged. Empty or non-numeric text throws and is left alone, so the field can be blank
    // while the user is typing.
    try {
      int i = Integer.valueOf(paramCharSequence.toString()).intValue();
      if (i > Integer.valueOf(this.multipleView.maxMultiple).intValue()) {
        this.multipleView.editText.setText(this.multipleView.maxMultiple);
        this.multipleView.editText.setSelection(this.multipleView.editText.getText().length());
        return;
      }
      if (i < Integer.valueOf("1").intValue()) {
        this.multipleView.editText.setText("1");
        this.multipleView.editText.setSelection(this.multipleView.editText.getText().length());
        return;
      }
    }
    catch (Exception localException) {
    }
  }
}
