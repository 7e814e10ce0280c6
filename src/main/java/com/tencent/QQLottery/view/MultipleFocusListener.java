/*
 * When the field loses focus while empty it is refilled with "1"; in every other case the cursor
 * moves to the end of the text.
 */
package com.tencent.QQLottery.view;

import android.view.View;

final class MultipleFocusListener
  implements View.OnFocusChangeListener
{
  final MultipleView multipleView;

  MultipleFocusListener(MultipleView multipleView)
  {
    this.multipleView = multipleView;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if ((!hasFocus) && (this.multipleView.editText.getText().toString().equals("")))
      this.multipleView.editText.setText("1");
    else
      this.multipleView.editText.setSelection(this.multipleView.editText.getText().toString().length());
  }
}
