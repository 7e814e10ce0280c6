/*
 * Text watcher that keeps a ChaseView's quantity field within 1..maxMultiple and passes each
 * resulting value to ChaseView.updateValue.
 */
package com.tencent.QQLottery.view;

import android.text.Editable;
import android.text.TextWatcher;

final class ChaseQuantityWatcher
  implements TextWatcher {
  final ChaseView chaseView;

  private ChaseQuantityWatcher(ChaseView paramChaseView) {
    this.chaseView = paramChaseView;
  }

  /**
   * The byte argument is ignored; it only selects this constructor.
   */
  ChaseQuantityWatcher(ChaseView paramChaseView, byte paramByte) {
    this(paramChaseView);
  }

  public final void afterTextChanged(Editable paramEditable) {
    // Reads the field rather than paramEditable, so it sees the text after any clamp made in
    // onTextChanged.
    ChaseView.updateValue(chaseView, this.chaseView.editText.getText().toString()
            .trim());
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    // Over the limit becomes maxMultiple and below 1 becomes "1": with "99", "150" turns into "99"
    // and "0" into "1". The setText fires this watcher again, but the clamped text then passes
    // unchanged. Empty or non-numeric text throws and is left alone, so the field can be blank
    // while typing.
    try {
      int i = Integer.valueOf(paramCharSequence.toString()).intValue();
      if (i > Integer.valueOf(chaseView.maxMultiple).intValue()) {
        this.chaseView.editText.setText(chaseView.maxMultiple);
        this.chaseView.editText.setSelection(this.chaseView.editText.getText().length());
        return;
      }
      if (i < Integer.valueOf("1").intValue()) {
        this.chaseView.editText.setText("1");
        this.chaseView.editText.setSelection(this.chaseView.editText.getText().length());
        return;
      }
    } catch (Exception localException) {
    }
  }
}
