/*
 * Client-side proxy that forwards onMessage across a Binder to a PushCallbackStub and returns the
 * int it replies with.
 */
package oicq.wlogin_sdk.push;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class PushCallbackProxy
  implements PushCallback
{
  private IBinder remote;

  PushCallbackProxy(IBinder paramIBinder)
  {
    this.remote = paramIBinder;
  }

  public final IBinder asBinder()
  {
    return this.remote;
  }

  public final int onMessage(long paramLong1, long paramLong2, byte[] paramArrayOfByte)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      // The token, the two longs and the byte array are written in the order PushCallbackStub
      // reads them, and transaction code 1 selects onMessage there; readException rethrows a
      // remote failure before the int is read.
      localParcel1.writeInterfaceToken("oicq.wlogin_sdk.push.push_service_callback");
      localParcel1.writeLong(paramLong1);
      localParcel1.writeLong(paramLong2);
      localParcel1.writeByteArray(paramArrayOfByte);
      this.remote.transact(1, localParcel1, localParcel2, 0);
      localParcel2.readException();
      int i = localParcel2.readInt();
      return i;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }
}
