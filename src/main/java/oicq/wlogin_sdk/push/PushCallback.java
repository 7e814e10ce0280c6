/*
 * Binder callback that delivers two longs and a byte payload to a push client.
 */
package oicq.wlogin_sdk.push;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface PushCallback extends IInterface
{
  public abstract int onMessage(long paramLong1, long paramLong2, byte[] paramArrayOfByte)
    throws RemoteException;
}
