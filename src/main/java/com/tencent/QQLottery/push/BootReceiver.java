package com.tencent.QQLottery.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver
{
  /**
   * Receives the broadcast and does nothing, so no work starts here.
   */
  public void onReceive(Context context, Intent intent)
  {
  }
}
