/*
 * Handles period timer messages for Jk3Activity. Code 103 reloads the period. Code 104 marks the
 * load as failed, shows the failure text in place of the period row and cancels the refresh alarm.
 * Codes 1001 and 1002 are one-second style ticks of the betting and waiting countdowns. Each tick
 * lowers its countdown by one, updates the time text and progress, and at zero resets elapsedTime
 * and moves to the next phase.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.tencent.QQLottery.R;

final class TimerHandler extends Handler
{
  final Jk3Activity activity;

  TimerHandler(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    default:
      return;
    case 103:
      this.activity.loadPeroidInfo();
      return;
    case 104:
      // Setting timeOut here is what allows PeriodTipClickListener to retry the load.
      this.activity.timeOut = true;
      this.activity.peroidFailTv.setVisibility(0);
      this.activity.peroidFailTv.setText(this.activity.getString(R.string.jk3_peroid_fail));
      this.activity.peroidLl.setVisibility(8);
      Intent cancelIntent = new Intent(this.activity.refreshAction);
      this.activity.cancelRefreshAlarm(cancelIntent);
      return;
    case 1001:
      // One tick of the draw countdown
      Jk3Activity tickActivity = this.activity;
      // elapsedTime grows on every tick, even once closeCountdown has reached zero; only the
      // display and the phase change are skipped.
      tickActivity.elapsedTime = (1L + tickActivity.elapsedTime);
      if (this.activity.closeCountdown > 0L)
      {
        Jk3Activity countdownActivity = this.activity;
        countdownActivity.closeCountdown = (-1L + countdownActivity.closeCountdown);
        TextView drawTimeView = this.activity.countdownTimeTv;
        Jk3Activity formatActivity = this.activity;
        drawTimeView.setText(Jk3Activity.formatCountdown(this.activity.closeCountdown));
        Jk3Activity.updateTimeProgress(this.activity, this.activity.elapsedTime, this.activity.betPeriodLength);
        // For example, closeCountdown 1 becomes 0 on this tick, so elapsedTime restarts at 0 and
        // the wait state is shown.
        if (this.activity.closeCountdown <= 0L)
        {
          this.activity.elapsedTime = 0L;
          Jk3Activity.setDrawState();
          this.activity.showWaitForDraw();
        }
      }
      break;
    case 1002:
      // One tick of the wait countdown; the period is reloaded when it ends
      Jk3Activity waitActivity = this.activity;
      waitActivity.elapsedTime = (1L + waitActivity.elapsedTime);
      if (this.activity.drawCountdown > 0L)
      {
        this.activity.drawCountdown = (-1L + this.activity.drawCountdown);
        TextView waitTimeView = this.activity.countdownTimeTv;
        Jk3Activity waitFormatActivity = this.activity;
        waitTimeView.setText(Jk3Activity.formatCountdown(this.activity.drawCountdown));
        // Progress in the wait phase is measured against waitCountdown, while drawCountdown is the
        // value that counts down.
        Jk3Activity.updateTimeProgress(this.activity, this.activity.elapsedTime, this.activity.waitCountdown);
        if (this.activity.drawCountdown <= 0L)
        {
          this.activity.elapsedTime = 0L;
          Intent refreshIntent = new Intent(this.activity.refreshAction);
          // At the end of the wait, cancels the refresh alarm and then reloads the period.
          // elapsedTime was reset just above, so the next phase counts from zero.
          this.activity.cancelRefreshAlarm(refreshIntent);
          this.activity.loadPeroidInfo();
        }
      }
      break;
    }
  }
}
