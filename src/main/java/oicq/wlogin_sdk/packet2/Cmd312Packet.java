/*
 * Parses an int count followed by that many 10-byte records, and finds the 4-byte value that
 * follows the first record tagged 266.
 */
package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

public final class Cmd312Packet extends Packet {

	public int tlvCount = 0;
	
	public Cmd312Packet() {
		command = 312;
	}
	
	@Override
	public final Boolean isComplete() {
		if(available < 4) {
			return false;
		} else {
			tlvCount = ByteUtil.readInt(buffer, offset);
			if (tlvCount < 0) {
				return false;
			}
			// Long arithmetic keeps count*10 from overflowing an int. For example, 3 records need
			// 34 bytes.
			return (long) available < 4L + (long) tlvCount * 10L ? false : true;
		}
	}
	
	public final int findTlv266() {
		for(int i = 0; i < tlvCount; i++) {
			int start = offset + 4 + i * 10;
			int tag = ByteUtil.readShort(buffer, start);
			if(tag == 266) {
				return ByteUtil.readInt(buffer, offset + 4 + i * 10 + 2);
			}
		}
		return 0;
	}
}
