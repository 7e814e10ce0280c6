/*
 * Lets a tap on the period tip text retry the load, but only when the period is not valid and
 * timeOut is set.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.TextView;

import com.tencent.QQLottery.R;

final class PeriodTipClickListener implements View.OnClickListener
{
  final Jk3Activity activity;

  PeriodTipClickListener(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Retry loading the period only after a failed load
    if ((!this.activity.peroidValid) && (this.activity.timeOut))
    {
      // Clearing timeOut first stops further taps from starting another load until a new failure
      // (message 104 in TimerHandler) sets it again.
      this.activity.timeOut = false;
      ((TextView)view).setText(this.activity.getString(R.string.jk3_getperoid_tip));
      this.activity.loadPeroidInfo();
    }
  }
}
