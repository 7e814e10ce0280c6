/*
 * Holds a uin and four byte arrays (tgt, tgtKey, randomKey, pwdKey) that cross processes as a
 * Parcel. The array constructor, copy and copyFrom all clone the arrays, so the result does not
 * share arrays with its source.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WloginSimpleInfo
  implements Parcelable, Serializable
{
  public static final Parcelable.Creator CREATOR = new WloginSimpleInfoCreator();
  public byte[] pwdKey;
  public byte[] randomKey;
  public byte[] tgt;
  public byte[] tgtKey;
  public long uin;
  
  /**
   * Starts with uin 0 and empty, non-null arrays, so copy and copyFrom can clone them without null
   * checks.
   */
  public WloginSimpleInfo()
  {
    this.uin = 0L;
    this.tgt = new byte[0];
    this.tgtKey = new byte[0];
    this.randomKey = new byte[0];
    this.pwdKey = new byte[0];
  }
  
  /**
   * All four arrays must be non-null, since each is cloned unchecked.
   */
  public WloginSimpleInfo(long paramLong, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3, byte[] paramArrayOfByte4)
  {
    this.uin = paramLong;
    this.tgt = ((byte[])paramArrayOfByte1.clone());
    this.tgtKey = ((byte[])paramArrayOfByte2.clone());
    this.randomKey = ((byte[])paramArrayOfByte3.clone());
    this.pwdKey = ((byte[])paramArrayOfByte4.clone());
  }
  
  /**
   * Reads uin first and then the arrays, matching the order in writeToParcel.
   */
  private WloginSimpleInfo(Parcel paramParcel)
  {
    this.uin = paramParcel.readLong();
    this.tgt = paramParcel.createByteArray();
    this.tgtKey = paramParcel.createByteArray();
    this.randomKey = paramParcel.createByteArray();
    this.pwdKey = paramParcel.createByteArray();
  }
  
  /**
   * The byte argument is ignored; it only gives package code access to the private constructor.
   */
  WloginSimpleInfo(Parcel paramParcel, byte paramByte)
  {
    this(paramParcel);
  }
  
  public final WloginSimpleInfo copy()
  {
    WloginSimpleInfo localWloginSimpleInfo = new WloginSimpleInfo();
    localWloginSimpleInfo.uin = this.uin;
    localWloginSimpleInfo.tgt = ((byte[])this.tgt.clone());
    localWloginSimpleInfo.tgtKey = ((byte[])this.tgtKey.clone());
    localWloginSimpleInfo.randomKey = ((byte[])this.randomKey.clone());
    localWloginSimpleInfo.pwdKey = ((byte[])this.pwdKey.clone());
    return localWloginSimpleInfo;
  }
  
  /**
   * Replaces every field of this object with the other's values and clones each array; the
   * source's arrays must be non-null.
   */
  public final void copyFrom(WloginSimpleInfo paramWloginSimpleInfo)
  {
    this.uin = paramWloginSimpleInfo.uin;
    this.tgt = ((byte[])paramWloginSimpleInfo.tgt.clone());
    this.tgtKey = ((byte[])paramWloginSimpleInfo.tgtKey.clone());
    this.randomKey = ((byte[])paramWloginSimpleInfo.randomKey.clone());
    this.pwdKey = ((byte[])paramWloginSimpleInfo.pwdKey.clone());
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeLong(this.uin);
    paramParcel.writeByteArray(this.tgt);
    paramParcel.writeByteArray(this.tgtKey);
    paramParcel.writeByteArray(this.randomKey);
    paramParcel.writeByteArray(this.pwdKey);
  }
}
