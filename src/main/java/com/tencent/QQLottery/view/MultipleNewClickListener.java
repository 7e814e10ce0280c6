/*
 * Steps the amount in MultipleNewView's edit field down or up by one on clicks of the decrease or
 * increase control, with a fixed floor of 1 and the view's lotteryPrice string as ceiling; other
 * ids are ignored.
 */
package com.tencent.QQLottery.view;

import android.view.View;

import com.tencent.QQLottery.R;

final class MultipleNewClickListener
  implements View.OnClickListener
{
  final MultipleNewView multipleView;

  MultipleNewClickListener(MultipleNewView multipleView)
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
        this.multipleView.amountEdit.requestFocus();
        String text = this.multipleView.amountEdit.getEditableText().toString();
        try
        {
          int value = Integer.valueOf(text).intValue();
          // Only values above 1 drop, so 5 becomes 4 and 1 stays 1.
          if (value > Integer.valueOf("1").intValue())
          {
            this.multipleView.amountEdit.setText(String.valueOf(value - 1));
            this.multipleView.amountEdit.setSelection(this.multipleView.amountEdit.getText().length());
          }
        }
        catch (Exception e)
        {
          // Empty or non-numeric text resets the field to "1".
          this.multipleView.amountEdit.setText("1");
        }
        break;
      }
    case R.id.ll_muti_incre:
      {
        this.multipleView.amountEdit.requestFocus();
        String text = this.multipleView.amountEdit.getEditableText().toString();
        try
        {
          int value = Integer.valueOf(text).intValue();
          // Only values below lotteryPrice rise: with "20", 19 becomes 20 and 20 stays.
          if (value < Integer.valueOf(this.multipleView.lotteryPrice).intValue())
          {
            this.multipleView.amountEdit.setText(String.valueOf(value + 1));
            this.multipleView.amountEdit.setSelection(this.multipleView.amountEdit.getText().length());
          }
        }
        catch (Exception e)
        {
          // An unparseable field or lotteryPrice also resets to "1", not to the ceiling.
          this.multipleView.amountEdit.setText("1");
        }
        break;
      }
    default:
      break;
    }
  }
}
