/*
 * Decodes a type-4 response after the header. An id read from offset 2 and a result byte at offset
 * 10 go into the static globalState, followed by either error data or a body; it returns that
 * result, or -1009 when a length check fails.
 */
package oicq.wlogin_sdk.packet;

import oicq.wlogin_sdk.util.ByteUtil;

public final class PacketType4 extends BasePacket
{
  public PacketType4()
  {
    this.packetType = 4;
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
      i = ByteUtil.readShort(data, 11);
      if ((i < 0) || (i > data.length - 13))
        return -1009;
      globalState.errorData = new byte[i];
      System.arraycopy(data, 13, globalState.errorData, 0, i);
      return globalState.result;
    }
    if (data.length < 17)
      return -1009;
    // On success bytes 11 to 14 are skipped and the body length is the short at offset 15; a
    // length of 4 needs at least 21 bytes.
    i = ByteUtil.readShort(data, 15);
    if ((i < 0) || (i > data.length - 17))
      return -1009;
    globalState.body = new byte[i];
    System.arraycopy(data, 17, globalState.body, 0, i);
    return globalState.result;
  }
}
