/*
 * When the multiple field loses focus while empty it is refilled with minMultiple; after any focus
 * change the cursor is moved to the end of the text.
 */
package com.tencent.QQLottery.view;

import android.view.View;

final class MultipleBDFocusListener
  implements View.OnFocusChangeListener
{
  final MultipleBDView multipleView;

  MultipleBDFocusListener(MultipleBDView multipleView)
  {
    this.multipleView = multipleView;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if ((!hasFocus) && (this.multipleView.editText.getText().toString().equals("")))
      this.multipleView.editText.setText(this.multipleView.minMultiple);
    this.multipleView.editText.setSelection(this.multipleView.editText.getText().toString().length());
  }
}
