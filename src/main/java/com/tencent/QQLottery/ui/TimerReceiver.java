package com.tencent.QQLottery.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TimerReceiver extends BroadcastReceiver
{
  final Jk3Activity activity;

  TimerReceiver(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // Each broadcast posts one empty message to timerHandler, using periodState as its code.
    this.activity.timerHandler.sendEmptyMessage(Jk3Activity.periodState);
  }
}
