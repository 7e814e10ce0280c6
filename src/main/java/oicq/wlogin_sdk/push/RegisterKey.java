/*
 * Map key of uin, appId and subAppId, compared in that order.
 */
package oicq.wlogin_sdk.push;

public final class RegisterKey
  implements Comparable
{
  public long appId;
  public long subAppId;
  public long uin;

  public RegisterKey(long paramLong1, long paramLong2, long paramLong3)
  {
    this.uin = paramLong1;
    this.appId = paramLong2;
    this.subAppId = paramLong3;
  }

  /**
   * Orders ascending by uin, then appId, then subAppId, returning -1, 0 or 1; (1, 5, 9) against
   * (1, 6, 0) gives -1 because the appIds decide. TreeMap lookups rely on this alone.
   */
  public final int compareTo(Object paramObject)
  {
    int i = 1;
    RegisterKey localRegisterKey = (RegisterKey)paramObject;
    if (this.uin <= localRegisterKey.uin)
    {
      if (this.uin < localRegisterKey.uin)
        i = -1;
      else if (this.appId <= localRegisterKey.appId)
      {
        if (this.appId < localRegisterKey.appId)
          i = -1;
        else if (this.subAppId <= localRegisterKey.subAppId)
          if (this.subAppId < localRegisterKey.subAppId)
            i = -1;
          else
            i = 0;
      }
    }
    else
      return i;
    return i;
  }
}
