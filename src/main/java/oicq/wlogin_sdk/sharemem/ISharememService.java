/*
 * Binder contract for a store shared between processes that maps account names to uin numbers and
 * holds signature records keyed by uin and appId, plus a hook for registering a callback.
 * SharememServiceStub turns transaction codes 1 to 12 into calls on these methods, and
 * SharememServiceImpl answers them from the service's cache.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface ISharememService
  extends IInterface
{
  public abstract int invokeCallback(int value);
  
  /**
   * Yields 0 rather than null when the name has no entry.
   */
  public abstract long getAccount(String name);
  
  public abstract WloginSigInfo getSigInfo(long uin, long appId);
  
  public abstract WloginSigInfo getSigInfoFull(long uin, long appId, long value1, long value2);
  
  public abstract WloginSimpleInfo getSimpleInfo(long uin);
  
  public abstract byte[] getStSig(long uin, long appId);
  
  public abstract void putAccount(String name, long uin);
  
  public abstract int putSigInfo(long uin, long appId, long value1, long value2, long value3, long value4, byte[] sig1, byte[] sig2, byte[] sig3, byte[] sig4, byte[] sig5, byte[] sig6, byte[] sig7, byte[] sig8, byte[] sig9, byte[] sig10, byte[] sig11, byte[] sig12, byte[] sig13, byte[] sig14, byte[] sig15, byte[] sig16);
  
  public abstract int putSigInfoBasic(long uin, long appId, long value1, long value2, byte[] sig1, byte[] sig2);
  
  public abstract void clearAccount(String name);
  
  public abstract void clearSig(long uin);
  
  public abstract int registerCallback(ServerCallback callback, long uin, long appId)
    throws RemoteException;
}
