/*
 * Shared base for response packets. stripHeader copies out the bytes after the fixed 43-byte
 * header, or returns null when nothing follows it, and the static globalState is shared by all
 * instances.
 */
package oicq.wlogin_sdk.packet;

public class BasePacket
{
  public static int defaultFlag = 0;
  public static int bufferSize = 32;
  public static PacketState globalState = new PacketState();
  public int version = 114;
  public int packetType = 0;
  public int sequence = 0;
  public int headerLength = 43;

  public final byte[] stripHeader(byte[] data)
  {
    if (data.length <= this.headerLength)
      return null;
    byte[] arrayOfByte = new byte[data.length - this.headerLength];
    System.arraycopy(data, this.headerLength, arrayOfByte, 0, arrayOfByte.length);
    return arrayOfByte;
  }
}
