/*
 * Rebuilds WloginLoginInfo objects from a Parcel and creates typed arrays of them for the
 * Parcelable framework.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.Parcel;
import android.os.Parcelable;

final class WloginLoginInfoCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    return new WloginLoginInfo(paramParcel, (byte)0);
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    return new WloginLoginInfo[paramInt];
  }
}
