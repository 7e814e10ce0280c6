/*
 * Plays the click sound, then asks to confirm clearing when totalChips is above zero. When
 * totalChips is zero or below, it shows the jk3_no_selected toast instead.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Tools;

final class ConfirmClickListener2 implements View.OnClickListener
{
  final Jk3Activity activity;

  ConfirmClickListener2(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.playSound(R.raw.btn_click);
    if (this.activity.totalChips > 0)
    {
      Jk3Activity.showClearConfirm(this.activity);
      return;
    }
    Tools.showToast(this.activity.context, this.activity.getString(R.string.jk3_no_selected));
  }
}
