/*
 * When the amount field loses focus while empty it is refilled with "1"; after any focus change
 * the cursor moves to the end of the text.
 */
package com.tencent.QQLottery.view;

import android.view.View;

final class MultipleNewFocusListener
  implements View.OnFocusChangeListener
{
  final MultipleNewView multipleView;

  MultipleNewFocusListener(MultipleNewView multipleView)
  {
    this.multipleView = multipleView;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if ((!hasFocus) && (this.multipleView.amountEdit.getText().toString().equals("")))
      this.multipleView.amountEdit.setText("1");
    this.multipleView.amountEdit.setSelection(this.multipleView.amountEdit.getText().toString().length());
  }
}
