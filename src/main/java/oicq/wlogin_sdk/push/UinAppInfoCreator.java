/*
 * Parcelable.Creator that rebuilds uin_app_info objects from a Parcel and allocates typed arrays
 * of them.
 */
package oicq.wlogin_sdk.push;

import android.os.Parcel;
import android.os.Parcelable;

final class UinAppInfoCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    return new uin_app_info(paramParcel, (byte)0);
  }

  public final Object[] newArray(int paramInt)
  {
    return new uin_app_info[paramInt];
  }
}
