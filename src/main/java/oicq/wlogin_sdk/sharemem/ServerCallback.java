/*
 * Binder interface the service calls back into, carrying one int each way.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface ServerCallback
  extends IInterface
{
  public abstract int invokeCallback(int value)
    throws RemoteException;
}
