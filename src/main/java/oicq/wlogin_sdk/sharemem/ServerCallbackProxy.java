/*
 * Client-side wrapper that sends invokeCallback calls across a remote IBinder as transaction code
 * 1.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ServerCallbackProxy
  implements ServerCallback
{
  private IBinder remote;
  
  ServerCallbackProxy(IBinder remote)
  {
    this.remote = remote;
  }
  
  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }
  
  @Override
  public final int invokeCallback(int value)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("oicq.wlogin_sdk.sharemem.server_callback");
      data.writeInt(value);
      // This is a blocking call with flags 0, and the token written above must match the one
      // ServerCallbackStub enforces.
      this.remote.transact(1, data, reply, 0);
      // Rethrows any exception the remote side recorded, before the int result is read.
      reply.readException();
      return reply.readInt();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
