/*
 * Parses a type-3 response body into the shared globalState. It returns the one-byte result code
 * (0 to 255), or -1009 when a length check fails, and a later parse by any packet overwrites these
 * fields.
 */
package oicq.wlogin_sdk.packet;

import oicq.wlogin_sdk.util.ByteUtil;

public final class PacketType3 extends BasePacket
{
  public PacketType3()
  {
    this.packetType = 3;
  }

  public final int parseResponse(byte[] data)
  {
    data = stripHeader(data);
    if ((data == null) || (data.length < 11))
      return -1009;
    globalState.id = ByteUtil.readLong(data, 2);
    globalState.result = (0xFF & ByteUtil.readByte(data, 10));
    int i;
    if (globalState.result != 0)
    {
      if (data.length < 13)
        return -1009;
      // A nonzero result carries error data starting at offset 13. Bytes 11 and 12 give its
      // length, which must fit in the bytes that remain.
      i = ByteUtil.readShort(data, 11);
      if ((i < 0) || (i > data.length - 13))
        return -1009;
      globalState.errorData = new byte[i];
      System.arraycopy(data, 13, globalState.errorData, 0, i);
      return globalState.result;
    }
    if (data.length < 17)
      return -1009;
    i = ByteUtil.readShort(data, 15);
    if ((i < 0) || (i > data.length - 17))
      return -1009;
    globalState.body = new byte[i];
    System.arraycopy(data, 17, globalState.body, 0, i);
    return globalState.result;
  }
}
