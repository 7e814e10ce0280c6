package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

import com.tencent.QQLottery.util.LotteryUtils;

final class AlarmConfirmListener
  implements DialogInterface.OnClickListener
{
  final AlarmSettingActivity activity;

  AlarmConfirmListener(AlarmSettingActivity alarmSettingActivity)
  {
    this.activity = alarmSettingActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Deletes the alarm by alarmId (cancelling it first when alarm.enabled), then closes the screen whichever button was
    // clicked.
    LotteryUtils.deleteAlarm(this.activity, this.activity.alarmId, this.activity.alarm.enabled);
    this.activity.finish();
  }
}
