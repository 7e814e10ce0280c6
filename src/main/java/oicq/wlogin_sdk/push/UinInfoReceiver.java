/*
 * Handles broadcasts carrying a list of uin_app_info under the UINFO extra and stores each in the
 * push registry without a callback. For an entry whose key was absent, it also sends a register
 * request, but only once the service is ready; otherwise the entry stays unmarked, so a later
 * resendRegistrations picks it up.
 */
package oicq.wlogin_sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import oicq.wlogin_sdk.tools.LogUtil;

final class UinInfoReceiver extends BroadcastReceiver
{
  final push_service service;

  UinInfoReceiver(push_service parampush_service)
  {
    service = parampush_service;
  }

  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    LogUtil.log("Service BroadcastReceiver recved");
    boolean bool = paramIntent.getAction().equals(PushConstants.ACTION_UIN_INFO);
    try
    {
      if (bool)
      {
        ArrayList appInfos = paramIntent.getParcelableArrayListExtra("UINFO");
        if ((appInfos != null) && (appInfos.size() > 0))
        {
          int i = 0;
          while (i < appInfos.size())
          {
            RegisterKey localRegisterKey = new RegisterKey(((uin_app_info)appInfos.get(i)).uin, ((uin_app_info)appInfos.get(i)).appId, ((uin_app_info)appInfos.get(i)).subAppId);
            // Absence is checked before put, since put makes the key present; an existing entry
            // keeps its registered flag but has its callback replaced by null.
            boolean isNew = service.registry.getAppInfo(localRegisterKey) == null;
            service.registry.put(localRegisterKey, new uin_app_info((uin_app_info)appInfos.get(i)), null);
            if (isNew && (service.ready))
            {
              LogUtil.log("Service BroadcastReceiver resend register");
              service.sendRequest(service.requestPush.get_request_register(localRegisterKey.uin, localRegisterKey.appId, localRegisterKey.subAppId, ((uin_app_info)appInfos.get(i)).appKey, ((uin_app_info)appInfos.get(i)).pubKey, ((uin_app_info)appInfos.get(i)).pushType, ((uin_app_info)appInfos.get(i)).pushToken, true));
            }
            i++;
          }
        }
      }
    }
    catch (Exception localException)
    {
      // An exception ends the loop, so later items in the list are neither stored nor sent.
      StringWriter localStringWriter = new StringWriter();
      PrintWriter localPrintWriter = new PrintWriter(localStringWriter, true);
      localException.printStackTrace(localPrintWriter);
      localPrintWriter.flush();
      localStringWriter.flush();
      LogUtil.log("exception:", localStringWriter.toString());
    }
  }
}
