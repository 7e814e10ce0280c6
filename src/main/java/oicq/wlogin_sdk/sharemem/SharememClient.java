/*
 * Gives callers in this app a facade over ISharememService that does not throw, and binds on
 * demand to the service declared for serviceAction in the same package. Binding completes
 * asynchronously through conn, so a call made before onServiceConnected only starts the bind and
 * returns a default (null or 0); callers have to try again later. An exception from a service call
 * is printed, another bind is attempted and the same default is returned.
 */
package oicq.wlogin_sdk.sharemem;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class SharememClient
{
  private static String serviceAction = "oicq.wlogin_sdk.sharemem.sharemem_service_1_0";
  private ServiceConnection conn = new ServiceConnection()
  {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder)
    {
      // queryLocalInterface hands back the object attached by SharememServiceStub's constructor
      // when the service runs in this process. If it yields null, service stays null and later
      // calls keep binding again.
      SharememClient.this.service = (ISharememService)binder.queryLocalInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
    }
    
    @Override
    public void onServiceDisconnected(ComponentName name)
    {
      // Clearing the reference makes the next call bind again.
      SharememClient.this.service = null;
    }
  };
  Context context;
  ISharememService service;
  
  private void bindService()
  {
    if (this.service == null)
    {
      Intent intent = new Intent(serviceAction);
      intent.setPackage(this.context.getPackageName());
      // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not running, and
      // setPackage limits the intent to this app's own package.
      this.context.bindService(intent, this.conn, 1);
    }
  }
  
  public final Long getAccount(String name)
  {
    Long account = null;
    try
    {
      if (this.service == null)
      {
        bindService();
        return account;
      }
      Long result = Long.valueOf(this.service.getAccount(name));
      // The service reports an unknown name as 0, so 0 becomes null here.
      if (result.longValue() != 0L) {
        account = result;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      bindService();
    }
    return account;
  }
  
  public final WloginSigInfo getSigInfoFull(long uin, long appId, long value1, long value2)
  {
    WloginSigInfo sigInfo = null;
    try
    {
      if (this.service == null)
      {
        bindService();
        return sigInfo;
      }
      sigInfo = this.service.getSigInfoFull(uin, appId, value1, value2);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      sigInfo = null;
      bindService();
    }
    return sigInfo;
  }
  
  public final void putAccount(String name, long uin)
  {
    try
    {
      if (this.service == null)
      {
        bindService();
        return;
      }
      this.service.putAccount(name, uin);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      bindService();
    }
  }
  
  public final int putSigInfo(long uin, long appId, long value1, long value2, long value3, long value4, byte[] sig1, byte[] sig2, byte[] sig3, byte[] sig4, byte[] sig5, byte[] sig6, byte[] sig7, byte[] sig8, byte[] sig9, byte[] sig10, byte[] sig11, byte[] sig12, byte[] sig13, byte[] sig14, byte[] sig15, byte[] sig16)
  {
    try
    {
      if (this.service == null)
      {
        bindService();
        // An unconnected or failed call also returns 0, so callers cannot tell it apart from a 0
        // result from the cache.
        return 0;
      }
      int result = this.service.putSigInfo(uin, appId, value1, value2, value3, value4, sig1, sig2, sig3, sig4, sig5, sig6, sig7, sig8, sig9, sig10, sig11, sig12, sig13, sig14, sig15, sig16);
      return result;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      bindService();
    }
    return 0;
  }
  
  public final int putSigInfoBasic(long uin, long appId, long value1, long value2, byte[] sig1, byte[] sig2)
  {
    try
    {
      if (this.service == null)
      {
        bindService();
        return 0;
      }
      int result = this.service.putSigInfoBasic(uin, appId, value1, value2, sig1, sig2);
      return result;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      bindService();
    }
    return 0;
  }
}
