/*
 * Parses a packet header in place, reading each field only when the data is long enough and
 * updating sequence, flag, payload offset and the HeaderInfo code. A payload is returned only when
 * the declared length matches; otherwise the result is null.
 */
package oicq.wlogin_sdk.header;

import oicq.wlogin_sdk.util.ByteUtil;

public class PacketHeader
{
	public int payloadOffset = 17;
	public int expectedLength = this.payloadOffset;
	public int sequence = 0;
	public int flag = 0;
	public int minLength = 5;
	public int reserved = 0;
	public int sequence2 = 0;
	public int checksum = 0;
	public int headerBodyLength = 16;

	public final byte[] parseHeader(byte[] data, HeaderInfo info)
	{
		byte[] body = null;
		int length = data.length;
		if (length < 2)
			return body;
		int declaredLength = ByteUtil.readShort(data, 0);
		if (3 < length)
		{
			this.sequence = ByteUtil.readShort(data, 2);
			if (5 < length)
			{
				this.flag = ByteUtil.readShort(data, 4);
				if (7 < length)
				{
					info.code = ByteUtil.readByte(data, 7);
					if (16 < length)
					{
						int offset = ByteUtil.readShort(data, 15) + 17;
						if (offset >= 17 && offset < length)
						{
							this.payloadOffset = offset;
							// payload runs up to, but not including, the last byte
							if (declaredLength + 1 == data.length)
							{
								// For 30 bytes with declared length 29 and a short of 3 at offset
								// 15, the offset is 20 and the body holds 9 bytes.
								body = new byte[data.length - offset - 1];
								System.arraycopy(data, offset, body, 0, body.length);
							}
						}
					}
				}
			}
		}
		return body;
	}
}
