/*
 * One registry record: app info, client callback, and a flag that markRegistered sets and
 * resendRegistrations checks.
 */
package oicq.wlogin_sdk.push;

public final class PushEntry
{
  public boolean registered;
  public uin_app_info info;
  public PushCallback callback;
  final PushRegistry owner;

  public PushEntry(PushRegistry paramPushRegistry, uin_app_info paramuin_app_info, PushCallback paramPushCallback)
  {
    this.owner = paramPushRegistry;
    this.registered = false;
    // Stores a new uin_app_info built from the argument, not the argument object.
    this.info = new uin_app_info(paramuin_app_info);
    this.callback = paramPushCallback;
    this.registered = false;
  }
}
