/*
 * Declares the four int-returning calls of the push service that PushServiceBinder unpacks from
 * Binder transactions and PushServiceImpl carries out.
 */
package oicq.wlogin_sdk.push;

import android.os.IInterface;

public abstract interface IPushService extends IInterface
{
  public abstract int invokeCallback(int paramInt);

  public abstract int setPushTest(int paramInt, String paramString);

  public abstract int unRegister(long paramLong1, long paramLong2, long paramLong3, int paramInt);

  public abstract int register(PushCallback paramPushCallback, long paramLong1, long paramLong2, uin_app_info paramuin_app_info);
}
