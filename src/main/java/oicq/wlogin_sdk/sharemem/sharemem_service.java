/*
 * Android Service that returns one SharememServiceImpl binder to every client that binds. It owns
 * the state that binder works on: the signature cache, the last registered callback and the
 * counter. Its lifecycle hooks only log before deferring to Service.
 */
package oicq.wlogin_sdk.sharemem;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import oicq.wlogin_sdk.request.SigInfoCache;
import oicq.wlogin_sdk.tools.ByteUtil;

public class sharemem_service
  extends Service
{
  /**
   * Field initializers run before the constructor body, so cache is still null when the impl is
   * built. The impl only keeps the service reference and reads cache later, when a call arrives.
   */
  private final SharememServiceStub binder = new SharememServiceImpl(this);
  SigInfoCache cache;
  ServerCallback callback;
  int counter = 0;
  
  public sharemem_service()
  {
    this.cache = new SigInfoCache(null);
  }
  
  static void log(String message)
  {
    ByteUtil.log("sharemem_service------ " + message + "------");
  }
  
  @Override
  public IBinder onBind(Intent intent)
  {
    log("service on bind");
    return this.binder;
  }
  
  @Override
  public void onCreate()
  {
    log("service create");
  }
  
  @Override
  public void onDestroy()
  {
    log("service on destroy");
    super.onDestroy();
  }
  
  @Override
  public void onRebind(Intent intent)
  {
    log("service on rebind");
    super.onRebind(intent);
  }
  
  @Override
  public void onStart(Intent intent, int startId)
  {
    log("service start id=" + startId);
    super.onStart(intent, startId);
  }
  
  @Override
  public boolean onUnbind(Intent intent)
  {
    log("service on unbind");
    return super.onUnbind(intent);
  }
}
