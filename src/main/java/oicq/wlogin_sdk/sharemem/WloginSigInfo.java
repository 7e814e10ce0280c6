/*
 * Holds one set of sig data: eighteen byte arrays and five time values. The constructors and
 * Update copy every given array by clone, so a caller can change its arrays afterwards without
 * affecting the stored ones, and they turn absent optional arrays into empty ones. The full
 * constructor and Update take the same argument list, while the short constructor fills only two
 * keys and two times. Each time check compares a caller's time with one stored field. Instances
 * cross processes as a Parcel, whose field order is fixed jointly by writeToParcel and the private
 * Parcel constructor.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WloginSigInfo
  implements Parcelable, Serializable
{
  /**
   * The Parcelable framework looks up this field by name to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator CREATOR = new WloginSigInfoCreator();
  public long createTime = 0L;
  public byte[] extra1;
  public byte[] extra2;
  public byte[] extra3;
  public byte[] extra4;
  public byte[] extra5;
  public long expireTime = 0L;
  /**
   * Neither public constructor nor Update sets this; only setLastUpdate and the Parcel constructor
   * change it.
   */
  public long lastUpdate = 0L;
  public long maxValidTime = 0L;
  public byte[] pwdKey;
  public byte[] randomKey;
  public long refreshTime = 0L;
  public byte[] reserved1;
  public byte[] reserved2;
  public byte[] reserved3;
  public byte[] reserved4;
  public byte[] reserved5;
  public byte[] reserved6;
  public byte[] reserved7;
  public byte[] reserved8;
  public byte[] sessionKey;
  public byte[] tgt;
  public byte[] tgtKey;
  
  /**
   * The longs set maxValidTime, expireTime, createTime and refreshTime, in that order. The first
   * four arrays must be non-null because they are cloned unchecked. The next eight may be null and
   * then become empty: the fifth goes to pwdKey and the sixth to twelfth go to reserved2 to
   * reserved8, while reserved1 is always empty. The last argument must hold exactly five non-null
   * arrays for extra1 to extra5; a length-4 array or null leaves all five extras empty.
   */
  public WloginSigInfo(long paramLong1, long paramLong2, long paramLong3, long paramLong4, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3, byte[] paramArrayOfByte4, byte[] paramArrayOfByte5, byte[] paramArrayOfByte6, byte[] paramArrayOfByte7, byte[] paramArrayOfByte8, byte[] paramArrayOfByte9, byte[] paramArrayOfByte10, byte[] paramArrayOfByte11, byte[] paramArrayOfByte12, byte[][] paramArrayOfByte)
  {
    this.maxValidTime = paramLong1;
    this.expireTime = paramLong2;
    this.createTime = paramLong3;
    this.refreshTime = paramLong4;
    this.tgt = ((byte[])paramArrayOfByte1.clone());
    this.tgtKey = ((byte[])paramArrayOfByte2.clone());
    this.randomKey = ((byte[])paramArrayOfByte3.clone());
    this.sessionKey = ((byte[])paramArrayOfByte4.clone());
    if (paramArrayOfByte5 != null) {
      this.pwdKey = ((byte[])paramArrayOfByte5.clone());
    } else {
      this.pwdKey = new byte[0];
    }
    this.reserved1 = new byte[0];
    if (paramArrayOfByte6 != null) {
      this.reserved2 = ((byte[])paramArrayOfByte6.clone());
    } else {
      this.reserved2 = new byte[0];
    }
    if (paramArrayOfByte7 != null) {
      this.reserved3 = ((byte[])paramArrayOfByte7.clone());
    } else {
      this.reserved3 = new byte[0];
    }
    if (paramArrayOfByte8 != null) {
      this.reserved4 = ((byte[])paramArrayOfByte8.clone());
    } else {
      this.reserved4 = new byte[0];
    }
    if (paramArrayOfByte9 != null) {
      this.reserved5 = ((byte[])paramArrayOfByte9.clone());
    } else {
      this.reserved5 = new byte[0];
    }
    if (paramArrayOfByte10 != null) {
      this.reserved6 = ((byte[])paramArrayOfByte10.clone());
    } else {
      this.reserved6 = new byte[0];
    }
    if (paramArrayOfByte11 != null) {
      this.reserved7 = ((byte[])paramArrayOfByte11.clone());
    } else {
      this.reserved7 = new byte[0];
    }
    if (paramArrayOfByte12 != null) {
      this.reserved8 = ((byte[])paramArrayOfByte12.clone());
    } else {
      this.reserved8 = new byte[0];
    }
    if ((paramArrayOfByte != null) && (paramArrayOfByte.length == 5))
    {
      this.extra1 = ((byte[])paramArrayOfByte[0].clone());
      this.extra2 = ((byte[])paramArrayOfByte[1].clone());
      this.extra3 = ((byte[])paramArrayOfByte[2].clone());
      this.extra4 = ((byte[])paramArrayOfByte[3].clone());
      this.extra5 = ((byte[])paramArrayOfByte[4].clone());
    }
    else
    {
      this.extra1 = new byte[0];
      this.extra2 = new byte[0];
      this.extra3 = new byte[0];
      this.extra4 = new byte[0];
      this.extra5 = new byte[0];
    }
  }
  
  /**
   * Sets expireTime and createTime from the two longs and randomKey and sessionKey from the two
   * arrays, which must be non-null; every other array is empty and refreshTime is 0.
   */
  public WloginSigInfo(long paramLong1, long paramLong2, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
  {
    // maxValidTime is a fixed value here rather than coming from a parameter.
    this.maxValidTime = 4294967295L;
    this.expireTime = paramLong1;
    this.createTime = paramLong2;
    this.refreshTime = 0L;
    this.tgt = new byte[0];
    this.tgtKey = new byte[0];
    this.randomKey = ((byte[])paramArrayOfByte1.clone());
    this.sessionKey = ((byte[])paramArrayOfByte2.clone());
    this.pwdKey = new byte[0];
    this.reserved1 = new byte[0];
    this.reserved2 = new byte[0];
    this.reserved3 = new byte[0];
    this.reserved4 = new byte[0];
    this.reserved5 = new byte[0];
    this.reserved6 = new byte[0];
    this.reserved7 = new byte[0];
    this.reserved8 = new byte[0];
    this.extra1 = new byte[0];
    this.extra2 = new byte[0];
    this.extra3 = new byte[0];
    this.extra4 = new byte[0];
    this.extra5 = new byte[0];
  }
  
  /**
   * Reads fields in exactly the order writeToParcel writes them, including extra2 before extra1; a
   * change to either order must be made in both, or values land in the wrong fields.
   */
  private WloginSigInfo(Parcel paramParcel)
  {
    this.tgt = paramParcel.createByteArray();
    this.tgtKey = paramParcel.createByteArray();
    this.randomKey = paramParcel.createByteArray();
    this.sessionKey = paramParcel.createByteArray();
    this.pwdKey = paramParcel.createByteArray();
    this.reserved1 = paramParcel.createByteArray();
    this.reserved2 = paramParcel.createByteArray();
    this.reserved3 = paramParcel.createByteArray();
    this.reserved4 = paramParcel.createByteArray();
    this.reserved5 = paramParcel.createByteArray();
    this.reserved6 = paramParcel.createByteArray();
    this.reserved7 = paramParcel.createByteArray();
    this.reserved8 = paramParcel.createByteArray();
    this.extra2 = paramParcel.createByteArray();
    this.extra1 = paramParcel.createByteArray();
    this.extra3 = paramParcel.createByteArray();
    this.extra4 = paramParcel.createByteArray();
    this.extra5 = paramParcel.createByteArray();
    this.createTime = paramParcel.readLong();
    this.refreshTime = paramParcel.readLong();
    this.expireTime = paramParcel.readLong();
    this.maxValidTime = paramParcel.readLong();
    this.lastUpdate = paramParcel.readLong();
  }
  
  /**
   * The byte argument is ignored; it only gives package code a visible signature for the private
   * Parcel constructor.
   */
  WloginSigInfo(Parcel paramParcel, byte paramByte)
  {
    this(paramParcel);
  }
  
  /**
   * Overwrites this object in place under the same argument rules as the full constructor and
   * returns this, so calls can be chained; lastUpdate keeps its value. Unlike the constructor,
   * this keeps the old extra4 unless a non-empty replacement comes in: a five-element array whose
   * fourth entry is empty changes extra1 to extra3 and extra5 but not extra4.
   */
  public final WloginSigInfo Update(long paramLong1, long paramLong2, long paramLong3, long paramLong4, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3, byte[] paramArrayOfByte4, byte[] paramArrayOfByte5, byte[] paramArrayOfByte6, byte[] paramArrayOfByte7, byte[] paramArrayOfByte8, byte[] paramArrayOfByte9, byte[] paramArrayOfByte10, byte[] paramArrayOfByte11, byte[] paramArrayOfByte12, byte[][] paramArrayOfByte)
  {
    this.maxValidTime = paramLong1;
    this.expireTime = paramLong2;
    this.createTime = paramLong3;
    this.refreshTime = paramLong4;
    this.tgt = ((byte[])paramArrayOfByte1.clone());
    this.tgtKey = ((byte[])paramArrayOfByte2.clone());
    this.randomKey = ((byte[])paramArrayOfByte3.clone());
    this.sessionKey = ((byte[])paramArrayOfByte4.clone());
    if (paramArrayOfByte5 != null) {
      this.pwdKey = ((byte[])paramArrayOfByte5.clone());
    } else {
      this.pwdKey = new byte[0];
    }
    this.reserved1 = new byte[0];
    if (paramArrayOfByte6 != null) {
      this.reserved2 = ((byte[])paramArrayOfByte6.clone());
    } else {
      this.reserved2 = new byte[0];
    }
    if (paramArrayOfByte7 != null) {
      this.reserved3 = ((byte[])paramArrayOfByte7.clone());
    } else {
      this.reserved3 = new byte[0];
    }
    if (paramArrayOfByte8 != null) {
      this.reserved4 = ((byte[])paramArrayOfByte8.clone());
    } else {
      this.reserved4 = new byte[0];
    }
    if (paramArrayOfByte9 != null) {
      this.reserved5 = ((byte[])paramArrayOfByte9.clone());
    } else {
      this.reserved5 = new byte[0];
    }
    if (paramArrayOfByte10 != null) {
      this.reserved6 = ((byte[])paramArrayOfByte10.clone());
    } else {
      this.reserved6 = new byte[0];
    }
    if (paramArrayOfByte11 != null) {
      this.reserved7 = ((byte[])paramArrayOfByte11.clone());
    } else {
      this.reserved7 = new byte[0];
    }
    if (paramArrayOfByte12 != null) {
      this.reserved8 = ((byte[])paramArrayOfByte12.clone());
    } else {
      this.reserved8 = new byte[0];
    }
    if ((paramArrayOfByte != null) && (paramArrayOfByte.length == 5))
    {
      this.extra1 = ((byte[])paramArrayOfByte[0].clone());
      this.extra2 = ((byte[])paramArrayOfByte[1].clone());
      this.extra3 = ((byte[])paramArrayOfByte[2].clone());
      // extra4 is only replaced by a non-empty value
      if ((paramArrayOfByte[3].clone() != null) && (((byte[])paramArrayOfByte[3].clone()).length > 0)) {
        this.extra4 = ((byte[])paramArrayOfByte[3].clone());
      }
      this.extra5 = ((byte[])paramArrayOfByte[4].clone());
    }
    else
    {
      // Without a valid five-element array the other extras are emptied, but extra4 is kept.
      this.extra1 = new byte[0];
      this.extra2 = new byte[0];
      this.extra3 = new byte[0];
      this.extra5 = new byte[0];
    }
    return this;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Strict comparison: with createTime 100, a time of 100 gives false and 101 gives true.
   */
  public final boolean isAfterCreateTime(long paramLong)
  {
    return paramLong > this.createTime;
  }
  
  /**
   * Strict as well, so passing refreshTime itself gives false.
   */
  public final boolean isAfterRefreshTime(long paramLong)
  {
    return paramLong > this.refreshTime;
  }
  
  /**
   * Inclusive: with maxValidTime 100, a time of 100 already gives true.
   */
  public final boolean isAtOrAfterMaxTime(long paramLong)
  {
    return this.maxValidTime <= paramLong;
  }
  
  /**
   * True only when the stored expireTime is strictly less than the given time, e.g. expireTime 100
   * and time 101.
   */
  public final boolean isIssuedBefore(long paramLong)
  {
    return this.expireTime < paramLong;
  }
  
  public final void setLastUpdate(long paramLong)
  {
    this.lastUpdate = paramLong;
  }
  
  /**
   * The five longs follow the eighteen arrays, with lastUpdate last; the Parcel constructor must
   * read them in this same order.
   */
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeByteArray(this.tgt);
    paramParcel.writeByteArray(this.tgtKey);
    paramParcel.writeByteArray(this.randomKey);
    paramParcel.writeByteArray(this.sessionKey);
    paramParcel.writeByteArray(this.pwdKey);
    paramParcel.writeByteArray(this.reserved1);
    paramParcel.writeByteArray(this.reserved2);
    paramParcel.writeByteArray(this.reserved3);
    paramParcel.writeByteArray(this.reserved4);
    paramParcel.writeByteArray(this.reserved5);
    paramParcel.writeByteArray(this.reserved6);
    paramParcel.writeByteArray(this.reserved7);
    paramParcel.writeByteArray(this.reserved8);
    paramParcel.writeByteArray(this.extra2);
    paramParcel.writeByteArray(this.extra1);
    paramParcel.writeByteArray(this.extra3);
    paramParcel.writeByteArray(this.extra4);
    paramParcel.writeByteArray(this.extra5);
    paramParcel.writeLong(this.createTime);
    paramParcel.writeLong(this.refreshTime);
    paramParcel.writeLong(this.expireTime);
    paramParcel.writeLong(this.maxValidTime);
    paramParcel.writeLong(this.lastUpdate);
  }
}
