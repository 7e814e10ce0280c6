package com.tencent.QQLottery.view;

import android.text.Editable;
import android.text.TextWatcher;

final class MultipleBDTextWatcher
  implements TextWatcher
{
  final MultipleBDView multipleView;

  private MultipleBDTextWatcher(MultipleBDView multipleView)
  {
    this.multipleView = multipleView;
  }

  MultipleBDTextWatcher(MultipleBDView multipleView, byte unused)
  {
    this(multipleView);
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    MultipleBDView.sendMultipleMessage(this.multipleView, this.multipleView.editText.getText().toString().trim());
    this.multipleView.editText.setSelection(this.multipleView.editText.getText().length());
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    try
    {
      // Values above the maximum are clamped. Ten or more digits count as above it, since they may
      // not fit in the int that sendMultipleMessage and the handler parse.
      if (text.length() > 9 || Integer.valueOf(text.toString()).intValue() > Integer.valueOf(this.multipleView.maxMultiple).intValue())
        this.multipleView.editText.setText(this.multipleView.maxMultiple);
      else
        Integer.valueOf(this.multipleView.minMultiple).intValue();
    }
    catch (Exception e)
    {
      String minValue = this.multipleView.minMultiple;
    }
  }
}
