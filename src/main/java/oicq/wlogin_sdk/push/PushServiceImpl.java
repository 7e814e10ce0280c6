/*
 * Implements the push service calls on top of the owning push_service: its registry holds the
 * registrations, its requestPush builds request packets and sendRequest sends them. register
 * stores the caller's info and callback and, for a key not yet known, may assign a push id before
 * sending a register request. unRegister sends an unregister request for a known key and drops it
 * from the registry unless the send reports a negative result.
 */
package oicq.wlogin_sdk.push;

import java.io.PrintWriter;
import java.io.StringWriter;

import oicq.wlogin_sdk.request.BaseRequest;
import oicq.wlogin_sdk.tools.LogUtil;

final class PushServiceImpl extends PushServiceBinder
{
  final push_service service;

  PushServiceImpl(push_service parampush_service)
  {
    this.service = parampush_service;
  }

  public final int invokeCallback(int paramInt)
  {
    LogUtil.log("service invok_callback:" + paramInt);
    return paramInt;
  }

  public final int setPushTest(int paramInt, String paramString)
  {
    BaseRequest.set_push_test(paramInt, paramString);
    return 0;
  }

  public final int unRegister(long uin, long appId, long subAppId, int paramInt)
  {
    LogUtil.log("service un_register: uin" + new Long(uin).toString() + ", appid" + new Long(appId).toString() + ", sub appid:" + new Long(subAppId).toString());
    uin_app_info registeredInfo = this.service.registry.getAppInfo(new RegisterKey(uin, appId, subAppId));
    int i = 0;
    // With no stored info nothing is sent, i stays 0, and the removal below is a no-op.
    if (registeredInfo != null)
      i = this.service.sendRequest(this.service.requestPush.get_request_unregister(uin, appId, subAppId, registeredInfo.appKey, registeredInfo.pubKey, paramInt, registeredInfo.pushToken));
    // A negative send result is passed back and the entry is kept.
    if (i >= 0)
    {
      this.service.registry.remove(new RegisterKey(uin, appId, subAppId));
      i = 0;
    }
    return i;
  }

  public final int register(PushCallback paramPushCallback, long uin, long appId, uin_app_info paramuin_app_info)
  {
    int i = 0;
    try
    {
      RegisterKey localRegisterKey = new RegisterKey(paramuin_app_info.uin, paramuin_app_info.appId, paramuin_app_info.subAppId);
      uin_app_info registeredInfo = this.service.registry.getAppInfo(localRegisterKey);
      uin_app_info storedInfo = new uin_app_info(paramuin_app_info);
      this.service.registry.put(new RegisterKey(uin, appId, paramuin_app_info.subAppId), storedInfo, paramPushCallback);
      if (registeredInfo == null)
      {
        // Only a nonzero priority gets a push id; an existing entry with the same appId and
        // subAppId and nonzero priority shares its badge, otherwise a fresh id is taken.
        if (paramuin_app_info.priority != 0)
        {
          int pushId = this.service.registry.getPushIndex(appId, paramuin_app_info.subAppId);
          if (pushId == 0)
          {
            // take the next push id, wrapping back to the start value at the limit
            synchronized (push_service.class)
            {
              pushId = push_service.nextPushId;
              push_service.nextPushId = pushId + 1;
              // If pushIdStart were 1 and pushIdLimit 3, successive calls would hand out 1, 2, 1,
              // 2.
              if (push_service.nextPushId >= push_service.pushIdLimit)
                push_service.nextPushId = push_service.pushIdStart;
            }
          }
          paramuin_app_info.badge = pushId;
          storedInfo.badge = pushId;
        }
        i = this.service.sendRequest(this.service.requestPush.get_request_register(uin, appId, paramuin_app_info.subAppId, paramuin_app_info.appKey, paramuin_app_info.pubKey, paramuin_app_info.pushType, paramuin_app_info.pushToken, false));
        LogUtil.log("send register request");
      }
    }
    catch (Exception localException)
    {
      // Any exception, such as one from a null info, is logged with its stack trace and reported
      // as -1.
      StringWriter localStringWriter = new StringWriter();
      PrintWriter localPrintWriter = new PrintWriter(localStringWriter, true);
      localException.printStackTrace(localPrintWriter);
      localPrintWriter.flush();
      localStringWriter.flush();
      LogUtil.log("exception:", localStringWriter.toString());
      i = -1;
    }
    return i;
  }
}
