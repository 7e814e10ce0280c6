/*
 * Parcelable.Creator that rebuilds WloginSigInfo objects from a Parcel and allocates typed arrays
 * of them.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.Parcel;
import android.os.Parcelable;

final class WloginSigInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel s) {
	    return new WloginSigInfo(s, (byte)0);
	}
	
	@Override
	public final Object[] newArray(int size) {
	    return new WloginSigInfo[size];
	}
}
