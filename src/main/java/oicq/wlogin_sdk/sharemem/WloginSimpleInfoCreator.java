/*
 * Parcelable.Creator that rebuilds WloginSimpleInfo objects from a Parcel and allocates typed
 * arrays of them.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.Parcel;
import android.os.Parcelable;

final class WloginSimpleInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel s) {
	    return new WloginSimpleInfo(s, (byte) 0);
	}
	
	@Override
	public final Object[] newArray(int size) {
	    return new WloginSimpleInfo[size];
	}
}
