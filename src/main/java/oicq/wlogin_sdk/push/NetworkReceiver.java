/*
 * Listens for connectivity broadcasts and tells the owning push_service when a network becomes
 * connected; losing a connection is only logged.
 */
package oicq.wlogin_sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import oicq.wlogin_sdk.tools.LogUtil;

final class NetworkReceiver extends BroadcastReceiver
{
  final push_service service;

  NetworkReceiver(push_service parampush_service)
  {
    service = parampush_service;
  }

  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    NetworkInfo localNetworkInfo = (NetworkInfo)paramIntent.getParcelableExtra("networkInfo");
    boolean bool = false;
    // A missing networkInfo extra counts as disconnected, so onNetworkConnected runs only for a
    // present, connected NetworkInfo.
    if ((localNetworkInfo != null) && (localNetworkInfo.isConnected()))
      bool = true;
    LogUtil.log("Connecting changed: connected=" + bool);
    if (bool)
      service.onNetworkConnected();
  }
}
