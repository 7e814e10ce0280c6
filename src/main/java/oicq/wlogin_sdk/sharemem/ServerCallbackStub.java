/*
 * Receiving end of ServerCallback: it unpacks transaction code 1, runs the subclass's
 * invokeCallback and writes back its int result.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServerCallbackStub
  extends Binder
  implements ServerCallback
{
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled = true;
    switch (code)
    {
    case 1:
      // Throws SecurityException if the caller wrote a different interface token.
      data.enforceInterface("oicq.wlogin_sdk.sharemem.server_callback");
      int result = invokeCallback(data.readInt());
      reply.writeNoException();
      reply.writeInt(result);
      break;
    // interface descriptor query
    case 1598968902:
      reply.writeString("oicq.wlogin_sdk.sharemem.server_callback");
      break;
    default: 
      // Other codes fall back to Binder's default handling.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
