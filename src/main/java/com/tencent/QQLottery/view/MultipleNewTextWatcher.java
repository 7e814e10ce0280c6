/*
 * Watches the amount field of MultipleNewView: any typed value above lotteryPrice is replaced by
 * it, and after each edit the trimmed text goes to MultipleNewView.sendMultiple and the cursor
 * moves to the end.
 */
package com.tencent.QQLottery.view;

import android.text.Editable;
import android.text.TextWatcher;

final class MultipleNewTextWatcher
  implements TextWatcher
{
  final MultipleNewView multipleView;

  private MultipleNewTextWatcher(MultipleNewView multipleView)
  {
    this.multipleView = multipleView;
  }

  MultipleNewTextWatcher(MultipleNewView multipleView, byte unused)
  {
    this(multipleView);
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    MultipleNewView.sendMultiple(this.multipleView, this.multipleView.amountEdit.getText().toString().trim());
    this.multipleView.amountEdit.setSelection(this.multipleView.amountEdit.getText().length());
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // The cap's setText re-enters this watcher, but the new value equals lotteryPrice, so the
    // nested check goes no further: with "50", typing 75 becomes 50. Empty or non-numeric text
    // throws and is left as typed.
    try
    {
      // Values above the maximum are clamped
      if (Integer.valueOf(text.toString()).intValue() > Integer.valueOf(this.multipleView.lotteryPrice).intValue())
        this.multipleView.amountEdit.setText(this.multipleView.lotteryPrice);
      else
        Integer.valueOf("1").intValue();
    }
    catch (Exception e)
    {
      String minValue = "1";
    }
  }
}
