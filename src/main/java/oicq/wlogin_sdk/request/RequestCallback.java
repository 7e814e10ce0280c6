/*
 * Callback base class for login requests whose methods all do nothing, so a subclass overrides
 * only the results it needs.
 */
package oicq.wlogin_sdk.request;

public class RequestCallback
{
  public void onResult(String uin,SigInfoSnapshot sigInfoSnapshot,int result) { }

  public void onSuccess(SigState sig) { }

  public void onFailure(String uin,SigInfoSnapshot sigInfoSnapshot,int result) { }

  public void onTimeout(String uin,SigInfoSnapshot sigInfoSnapshot,int result) { }

  public void onStatus(String uin,int status) { }
}
