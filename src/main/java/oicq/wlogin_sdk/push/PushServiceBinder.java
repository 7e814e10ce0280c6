/*
 * Service-side Binder that decodes incoming transactions for IPushService and dispatches them to
 * the abstract methods that PushServiceImpl fills in. Codes 1 to 4 map to invokeCallback,
 * register, unRegister and setPushTest; each checks the interface token, reads its arguments in a
 * fixed order, then writes a no-exception marker and an int reply.
 */
package oicq.wlogin_sdk.push;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PushServiceBinder extends Binder
  implements IPushService
{
  public PushServiceBinder()
  {
    // Attaching under this descriptor lets queryLocalInterface hand a same-process caller this
    // object directly instead of a proxy.
    attachInterface(this, "oicq.wlogin_sdk.push.push_service_aidl");
  }

  public IBinder asBinder()
  {
    return this;
  }

  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    switch (paramInt1)
    {
    default:
      return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
    // The value of Binder.INTERFACE_TRANSACTION: replies with the descriptor without enforcing it.
    case 1598968902:
      paramParcel2.writeString("oicq.wlogin_sdk.push.push_service_aidl");
      return true;
    case 1:
      paramParcel1.enforceInterface("oicq.wlogin_sdk.push.push_service_aidl");
      int n = invokeCallback(paramParcel1.readInt());
      paramParcel2.writeNoException();
      paramParcel2.writeInt(n);
      return true;
    case 2:
      paramParcel1.enforceInterface("oicq.wlogin_sdk.push.push_service_aidl");
      IBinder localIBinder = paramParcel1.readStrongBinder();
      PushCallback localPushCallback;
      if (localIBinder == null)
      {
        localPushCallback = null;
      }
      else
      {
        // use the local callback directly when it lives in this process, else wrap the binder
        IInterface localIInterface = localIBinder.queryLocalInterface("oicq.wlogin_sdk.push.push_service_callback");
        if ((localIInterface != null) && ((localIInterface instanceof PushCallback)))
          localPushCallback = (PushCallback)localIInterface;
        else
          localPushCallback = new PushCallbackProxy(localIBinder);
      }
      long l3 = paramParcel1.readLong();
      long l4 = paramParcel1.readLong();
      uin_app_info localuin_app_info = null;
      // A nonzero int flag means a parcelled uin_app_info follows; zero leaves it null, which
      // register then turns into its -1 exception path.
      if (paramParcel1.readInt() != 0)
        localuin_app_info = (uin_app_info)uin_app_info.CREATOR.createFromParcel(paramParcel1);
      int m = register(localPushCallback, l3, l4, localuin_app_info);
      paramParcel2.writeNoException();
      paramParcel2.writeInt(m);
      return true;
    case 3:
      paramParcel1.enforceInterface("oicq.wlogin_sdk.push.push_service_aidl");
      int k = unRegister(paramParcel1.readLong(), paramParcel1.readLong(), paramParcel1.readLong(), paramParcel1.readInt());
      paramParcel2.writeNoException();
      paramParcel2.writeInt(k);
      return true;
    case 4:
    }
    // Case 4 falls out of the switch to here; the reply is always 0, whatever setPushTest returns.
    paramParcel1.enforceInterface("oicq.wlogin_sdk.push.push_service_aidl");
    setPushTest(paramParcel1.readInt(), paramParcel1.readString());
    paramParcel2.writeNoException();
    paramParcel2.writeInt(0);
    return true;
  }
}
