package com.tencent.QQLottery.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.QQLottery.service.RemindMeService;

public class BootReceiver extends BroadcastReceiver
{
  /**
   * After the device starts, starts RemindMeService again, which schedules the daily
   * NotificationService reminder (alarms do not survive a restart).
   */
  public void onReceive(Context context, Intent intent)
  {
    context.startService(new Intent(context, RemindMeService.class));
  }
}
