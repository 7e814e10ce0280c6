/*
 * Steps the multiple in MultipleBDView's edit field down or up by one when the decrease or
 * increase control is clicked, keeping it between the view's minMultiple and maxMultiple strings;
 * clicks on other ids do nothing.
 */
package com.tencent.QQLottery.view;

import android.view.View;

import com.tencent.QQLottery.R;

final class MultipleBDClickListener
  implements View.OnClickListener
{
  final MultipleBDView multipleView;

  MultipleBDClickListener(MultipleBDView multipleView)
  {
    this.multipleView = multipleView;
  }

  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.ll_muti_decre:
      {
        this.multipleView.editText.requestFocus();
        String text = this.multipleView.editText.getEditableText().toString();
        try
        {
          int value = Integer.valueOf(text).intValue();
          // Only values above the minimum drop: with minMultiple "1", 5 becomes 4 and 1 stays 1.
          if (value > Integer.valueOf(this.multipleView.minMultiple).intValue())
          {
            this.multipleView.editText.setText(String.valueOf(value - 1));
            this.multipleView.editText.setSelection(this.multipleView.editText.getText().length());
          }
        }
        catch (Exception e)
        {
          // An empty or non-numeric field, or an unparseable bound, resets the field to
          // minMultiple.
          this.multipleView.editText.setText(this.multipleView.minMultiple);
        }
        break;
      }
    case R.id.ll_muti_incre:
      {
        this.multipleView.editText.requestFocus();
        String text = this.multipleView.editText.getEditableText().toString();
        try
        {
          int value = Integer.valueOf(text).intValue();
          // Only values below the maximum rise: with maxMultiple "99", 98 becomes 99 and 99 stays.
          if (value < Integer.valueOf(this.multipleView.maxMultiple).intValue())
          {
            this.multipleView.editText.setText(String.valueOf(value + 1));
            this.multipleView.editText.setSelection(this.multipleView.editText.getText().length());
          }
        }
        catch (Exception e)
        {
          // Unparseable input falls back to the minimum here as well, not to the maximum.
          this.multipleView.editText.setText(this.multipleView.minMultiple);
        }
        break;
      }
    default:
      break;
    }
  }
}
