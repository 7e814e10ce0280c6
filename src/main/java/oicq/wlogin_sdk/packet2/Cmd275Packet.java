/*
 * Reads a 4-byte uin at the packet offset as an unsigned value and logs it.
 */
package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

/**
 * Cmd275
 *
 *
 */
public final class Cmd275Packet extends Packet {

	public Cmd275Packet() {
		command = 275;
	}

	// Data accessors

	/**
	 * obtains uin
	 *
	 * @return uin
	 */
	public final long getUin() {
		long uin = 0;

		// The mask turns a negative int into its unsigned value, so -1 becomes 4294967295.
		uin = 0xFFFFFFFFL & (long) ByteUtil.readInt(buffer, offset);

		ByteUtil.log("get uin:" + new Long(uin).toString());

		return uin;
	}

}
