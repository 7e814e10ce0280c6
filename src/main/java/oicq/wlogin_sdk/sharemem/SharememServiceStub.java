/*
 * Server-side Binder for ISharememService. It attaches itself under its descriptor so callers in
 * the same process get the object directly. onTransact reads each transaction's arguments from the
 * Parcel, calls the matching abstract method and writes the result to the reply. The order in
 * which arguments are read here must match the order the sender wrote them.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SharememServiceStub
  extends Binder
  implements ISharememService
{
  public SharememServiceStub()
  {
    // Registers this object under the descriptor, so queryLocalInterface on it, as SharememClient
    // calls it, returns this object instead of null.
    attachInterface(this, "oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
  }
  
  @Override
  public IBinder asBinder()
  {
    return this;
  }
  
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled;
    // Codes 1 to 12 map in order to invokeCallback, registerCallback, putSigInfo, putSigInfoBasic,
    // getSigInfo, getStSig, getSigInfoFull, getSimpleInfo, clearSig, putAccount, getAccount and
    // clearAccount. Each case first checks the interface token and writes writeNoException before
    // any result.
    switch (code)
    {
    case 1:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      int callbackResult = invokeCallback(data.readInt());
      reply.writeNoException();
      reply.writeInt(callbackResult);
      handled = true;
      break;
    case 2:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      // A null binder yields a null callback.
      IBinder callbackBinder = data.readStrongBinder();
      ServerCallback callback;
      if (callbackBinder == null)
      {
        callback = null;
      }
      else
      {
        // use the local callback if it lives in this process, else wrap the remote binder
        IInterface localInterface = callbackBinder.queryLocalInterface("oicq.wlogin_sdk.sharemem.server_callback");
        callback = localInterface != null && localInterface instanceof ServerCallback ? (ServerCallback)localInterface : new ServerCallbackProxy(callbackBinder);
      }
      // Java evaluates arguments left to right, so the first long read is uin and the second is
      // appId. The method's own return value is dropped, and 0 is always sent back.
      registerCallback(callback, data.readLong(), data.readLong());
      reply.writeNoException();
      reply.writeInt(0);
      handled = true;
      break;
    case 3:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      // Six longs and then sixteen byte arrays are read in argument order; createByteArray gives
      // null where the sender wrote a null array.
      int putResult = putSigInfo(data.readLong(), data.readLong(), data.readLong(), data.readLong(), data.readLong(), data.readLong(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray());
      reply.writeNoException();
      reply.writeInt(putResult);
      handled = true;
      break;
    case 4:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      int basicResult = putSigInfoBasic(data.readLong(), data.readLong(), data.readLong(), data.readLong(), data.createByteArray(), data.createByteArray());
      reply.writeNoException();
      reply.writeInt(basicResult);
      handled = true;
      break;
    case 5:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      WloginSigInfo sigInfo = getSigInfo(data.readLong(), data.readLong());
      reply.writeNoException();
      // A leading 1 or 0 tells the reader whether an object follows; flag 1 on writeToParcel is
      // PARCELABLE_WRITE_RETURN_VALUE.
      if (sigInfo != null)
      {
        reply.writeInt(1);
        sigInfo.writeToParcel(reply, 1);
      }
      else
      {
        reply.writeInt(0);
      }
      handled = true;
      break;
    case 6:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      byte[] stSig = getStSig(data.readLong(), data.readLong());
      reply.writeNoException();
      // writeByteArray also encodes null, so unlike the object replies this one needs no presence
      // flag.
      reply.writeByteArray(stSig);
      handled = true;
      break;
    case 7:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      WloginSigInfo fullSigInfo = getSigInfoFull(data.readLong(), data.readLong(), data.readLong(), data.readLong());
      reply.writeNoException();
      if (fullSigInfo != null)
      {
        reply.writeInt(1);
        fullSigInfo.writeToParcel(reply, 1);
      }
      else
      {
        reply.writeInt(0);
      }
      handled = true;
      break;
    case 8:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      WloginSimpleInfo simpleInfo = getSimpleInfo(data.readLong());
      reply.writeNoException();
      if (simpleInfo != null)
      {
        reply.writeInt(1);
        simpleInfo.writeToParcel(reply, 1);
      }
      else
      {
        reply.writeInt(0);
      }
      handled = true;
      break;
    case 9:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      // Void methods reply with only the exception header.
      clearSig(data.readLong());
      reply.writeNoException();
      handled = true;
      break;
    case 10:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      putAccount(data.readString(), data.readLong());
      reply.writeNoException();
      handled = true;
      break;
    case 11:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      long account = getAccount(data.readString());
      reply.writeNoException();
      reply.writeLong(account);
      handled = true;
      break;
    case 12:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      clearAccount(data.readString());
      reply.writeNoException();
      handled = true;
      break;
    // interface descriptor query
    case 1598968902:
      reply.writeString("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      handled = true;
      break;
    default: 
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
