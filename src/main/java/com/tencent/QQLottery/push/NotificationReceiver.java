/*
 * Receives broadcasts but takes no action, because onReceive has an empty body.
 */
package com.tencent.QQLottery.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NotificationReceiver extends BroadcastReceiver
{
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
  }
}
