/*
 * Receiving side of PushCallback: unpacks transaction 1 and calls the subclass's onMessage,
 * answering the interface-descriptor query itself.
 */
package oicq.wlogin_sdk.push;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PushCallbackStub extends Binder
  implements PushCallback
{
  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    switch (paramInt1)
    {
    default:
      return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
    case 1598968902:
      paramParcel2.writeString("oicq.wlogin_sdk.push.push_service_callback");
      return true;
    case 1:
    }
    // Case 1 falls out of the switch to here; the longs and byte array are read in the order
    // PushCallbackProxy writes them.
    paramParcel1.enforceInterface("oicq.wlogin_sdk.push.push_service_callback");
    int i = onMessage(paramParcel1.readLong(), paramParcel1.readLong(), paramParcel1.createByteArray());
    paramParcel2.writeNoException();
    paramParcel2.writeInt(i);
    return true;
  }
}
