/*
 * Keeps the push registrations in a TreeMap from RegisterKey to PushEntry, ordered by
 * RegisterKey.compareTo, so keys built afresh from the same three longs find the same entry. Every
 * method is synchronized on the registry, so the service binder, the broadcast receivers and
 * resend runs can share one instance. Entries start unregistered and are marked through
 * markRegistered; resendRegistrations resends each one still unmarked, and clearRegistered resets
 * all flags so the next resend covers everything.
 */
package oicq.wlogin_sdk.push;

import java.util.Iterator;
import java.util.TreeMap;

public final class PushRegistry
{
  TreeMap entries = new TreeMap();

  /**
   * Scans linearly, ignoring uin, for an entry with the given appId and subAppId and a nonzero
   * priority, and returns its badge; returns 0 when none matches, which PushServiceImpl.register
   * takes as the cue to allocate a new id.
   */
  public final synchronized int getPushIndex(long paramLong1, long paramLong2)
  {
    Iterator localIterator = this.entries.keySet().iterator();
    while (localIterator.hasNext())
    {
      RegisterKey localRegisterKey = (RegisterKey)localIterator.next();
      PushEntry localPushEntry = (PushEntry)this.entries.get(localRegisterKey);
      if ((localRegisterKey.appId == paramLong1) && (localRegisterKey.subAppId == paramLong2) && (localPushEntry.info.priority != 0))
        return localPushEntry.info.badge;
    }
    return 0;
  }

  public final synchronized uin_app_info findAppInfo(long paramLong1, long paramLong2, long paramLong3)
  {
    PushEntry localPushEntry = (PushEntry)this.entries.get(new RegisterKey(paramLong1, paramLong2, paramLong3));
    if (localPushEntry != null)
      return localPushEntry.info;
    return null;
  }

  public final synchronized void clearRegistered()
  {
    Iterator localIterator = this.entries.keySet().iterator();
    while (localIterator.hasNext())
      ((PushEntry)this.entries.get(localIterator.next())).registered = false;
  }

  public final synchronized void remove(RegisterKey paramRegisterKey)
  {
    this.entries.remove(paramRegisterKey);
  }

  public final synchronized void put(RegisterKey paramRegisterKey, uin_app_info paramuin_app_info, PushCallback paramPushCallback)
  {
    // A replaced entry passes on its registered flag, so re-putting a key already marked
    // registered does not make resendRegistrations send it again.
    PushEntry localPushEntry1 = (PushEntry)this.entries.get(paramRegisterKey);
    PushEntry localPushEntry2 = new PushEntry(this, paramuin_app_info, paramPushCallback);
    if (localPushEntry1 != null)
      localPushEntry2.registered = localPushEntry1.registered;
    this.entries.put(paramRegisterKey, localPushEntry2);
  }

  public final synchronized void resendRegistrations(push_service parampush_service, request_push paramrequest_push)
  {
    Iterator localIterator = this.entries.keySet().iterator();
    while (localIterator.hasNext())
    {
      RegisterKey localRegisterKey = (RegisterKey)localIterator.next();
      PushEntry localPushEntry = (PushEntry)this.entries.get(localRegisterKey);
      // Only unmarked entries are resent, each with the last argument true; the send results are
      // ignored here.
      if (!localPushEntry.registered)
        parampush_service.sendRequest(paramrequest_push.get_request_register(localRegisterKey.uin, localRegisterKey.appId, localRegisterKey.subAppId, localPushEntry.info.appKey, localPushEntry.info.pubKey, localPushEntry.info.pushType, localPushEntry.info.pushToken, true));
    }
  }

  public final synchronized uin_app_info getAppInfo(RegisterKey paramRegisterKey)
  {
    PushEntry localPushEntry = (PushEntry)this.entries.get(paramRegisterKey);
    if (localPushEntry != null)
      return localPushEntry.info;
    return null;
  }

  public final synchronized void markRegistered(long paramLong1, long paramLong2, long paramLong3)
  {
    PushEntry localPushEntry = (PushEntry)this.entries.get(new RegisterKey(paramLong1, paramLong2, paramLong3));
    if (localPushEntry != null)
      localPushEntry.registered = true;
  }
}
