/*
 * Carries one account's per-app record (ids, signature bytes, flags and app strings) across
 * Android process boundaries as a Parcelable, and through Java serialization. A Parcel has no
 * field names, so writeToParcel and the private Parcel constructor must handle the thirteen fields
 * in the same order and with matching types. A new field has to go at the same position in both.
 * The copy constructor gives the caller an instance whose byte arrays are independent of the
 * source.
 */
package oicq.wlogin_sdk.push;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class uin_app_info implements Parcelable, Serializable {
    /**
     * Android rebuilds instances from a Parcel through this static field, and the Parcelable
     * contract requires the name CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new UinAppInfoCreator();

    public long uin;

    public long appId;

    public long subAppId;

    public byte[] sig;

    public byte[] sigKey;

    public int flag;

    public byte[] extraData;

    public int status;

    public String appName;
    public String appVersion;
    public String packageName;
    public int mode;
    public int result;

    private uin_app_info(Parcel parcel) {
        this.uin = parcel.readLong();
        this.appId = parcel.readLong();
        this.subAppId = parcel.readLong();
        // createByteArray gives back null for an array that was written as null, so a null sig,
        // sigKey or extraData survives the round trip.
        this.sig = parcel.createByteArray();
        this.sigKey = parcel.createByteArray();
        this.flag = parcel.readInt();
        this.extraData = parcel.createByteArray();
        this.status = parcel.readInt();
        this.appName = parcel.readString();
        this.appVersion = parcel.readString();
        this.packageName = parcel.readString();
        this.mode = parcel.readInt();
        this.result = parcel.readInt();
    }

    /**
     * Lets other classes in this package reach the private Parcel reader; the byte argument is
     * never read.
     */
    uin_app_info(Parcel parcel, byte marker) {
        this(parcel);
    }

    public uin_app_info(uin_app_info uin_app_info) {
        this.uin = uin_app_info.uin;
        this.appId = uin_app_info.appId;
        this.subAppId = uin_app_info.subAppId;
        // Each non-null array is cloned so edits to the copy do not reach the source, and a null
        // array stays null. Strings are shared because they are immutable.
        if (uin_app_info.sig != null) {
            this.sig = (byte[]) uin_app_info.sig.clone();
        }
        if (uin_app_info.sigKey != null) {
            this.sigKey = (byte[]) uin_app_info.sigKey.clone();
        }
        this.flag = uin_app_info.flag;
        if (uin_app_info.extraData != null) {
            this.extraData = (byte[]) uin_app_info.extraData.clone();
        }
        this.status = uin_app_info.status;
        this.appName = uin_app_info.appName;
        this.appVersion = uin_app_info.appVersion;
        this.packageName = uin_app_info.packageName;
        this.mode = uin_app_info.mode;
        this.result = uin_app_info.result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.uin);
        parcel.writeLong(this.appId);
        parcel.writeLong(this.subAppId);
        parcel.writeByteArray(this.sig);
        parcel.writeByteArray(this.sigKey);
        parcel.writeInt(this.flag);
        parcel.writeByteArray(this.extraData);
        parcel.writeInt(this.status);
        parcel.writeString(this.appName);
        parcel.writeString(this.appVersion);
        parcel.writeString(this.packageName);
        parcel.writeInt(this.mode);
        parcel.writeInt(this.result);
    }
}
