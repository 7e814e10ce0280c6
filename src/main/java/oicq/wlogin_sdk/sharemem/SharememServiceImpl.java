/*
 * Binder-side implementation of ISharememService held by sharemem_service. Each method logs its
 * arguments and forwards to the owning service's SigInfoCache, so every bound client shares one
 * cache. The callback methods use the service's callback and counter fields instead, which persist
 * across calls for the life of the service.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.RemoteException;

final class SharememServiceImpl
  extends SharememServiceStub
{
  final sharemem_service service;
  
  SharememServiceImpl(sharemem_service service)
  {
    this.service = service;
  }
  
  @Override
  public final int invokeCallback(int value)
  {
    sharemem_service.log("service invok_callback:" + value);
    sharemem_service owner = this.service;
    // Adds twice the argument to the shared counter and returns the new total: counter 5 with
    // value 3 gives 11. Int arithmetic wraps on overflow.
    owner.counter += value * 2;
    return this.service.counter;
  }
  
  @Override
  public final long getAccount(String name)
  {
    sharemem_service.log("get_account: name:" + name);
    Long account = this.service.cache.getAccount(name);
    // Maps a missing account to 0, which SharememClient turns back into null.
    return account == null ? 0L : account.longValue();
  }
  
  @Override
  public final WloginSigInfo getSigInfo(long uin, long appId)
  {
    sharemem_service.log("get_siginfo : uin:" + uin + ",appid:" + appId);
    return this.service.cache.getSigInfo(uin, appId);
  }
  
  @Override
  public final WloginSigInfo getSigInfoFull(long uin, long appId, long value1, long value2)
  {
    sharemem_service.log("get_siginfo : uin:" + uin + ",appid:" + appId);
    return this.service.cache.getSigInfoFull(uin, appId, value1, value2);
  }
  
  @Override
  public final WloginSimpleInfo getSimpleInfo(long uin)
  {
    sharemem_service.log("get_simpleinfo : uin:" + uin);
    return this.service.cache.getSimpleInfo(uin);
  }
  
  @Override
  public final byte[] getStSig(long uin, long appId)
  {
    sharemem_service.log("get_stsig : uin:" + uin + ",appid:" + appId);
    return this.service.cache.getStSig(uin, appId);
  }
  
  @Override
  public final void putAccount(String name, long uin)
  {
    sharemem_service.log("put_account: name:" + name + ",uin:" + uin);
    this.service.cache.putAccount(name, Long.valueOf(uin));
  }
  
  @Override
  public final void clearSig(long uin)
  {
    sharemem_service.log("clear_sig : uin:" + uin);
    this.service.cache.clearSig(Long.valueOf(uin));
  }
  
  @Override
  public final void clearAccount(String name)
  {
    sharemem_service.log("clear_account: name:" + name);
    this.service.cache.clearAccount(name);
  }
  
  @Override
  public final int putSigInfo(long uin, long appId, long value1, long value2, long value3, long value4, byte[] sig1, byte[] sig2, byte[] sig3, byte[] sig4, byte[] sig5, byte[] sig6, byte[] sig7, byte[] sig8, byte[] sig9, byte[] sig10, byte[] sig11, byte[] sig12, byte[] sig13, byte[] sig14, byte[] sig15, byte[] sig16)
  {
    sharemem_service.log("put_siginfo1 : uin:" + uin + ",appid:" + appId);
    // The cache takes one extra trailing argument, which is passed as null here.
    return this.service.cache.putSigInfo(uin, appId, value1, value2, value3, value4, sig1, sig2, sig3, sig4, sig5, sig6, sig7, sig8, sig9, sig10, sig11, sig12, sig13, sig14, sig15, sig16, null);
  }
  
  @Override
  public final int putSigInfoBasic(long uin, long appId, long value1, long value2, byte[] sig1, byte[] sig2)
  {
    sharemem_service.log("put_siginfo3 : uin:" + uin + ",appid:" + appId);
    return this.service.cache.putSigInfoBasic(uin, appId, value1, value2, sig1, sig2);
  }
  
  @Override
  public final int registerCallback(ServerCallback callback, long uin, long appId)
    throws RemoteException
  {
    sharemem_service.log("service register_callback: uin" + new Long(uin).toString() + ", appid" + new Long(appId).toString());
    // Replaces any previously registered callback; uin and appId are only logged.
    this.service.callback = callback;
    // Calls the new callback at once with 123456; a RemoteException from it propagates, and the 0
    // below is then never returned.
    this.service.callback.invokeCallback(123456);
    return 0;
  }
}
