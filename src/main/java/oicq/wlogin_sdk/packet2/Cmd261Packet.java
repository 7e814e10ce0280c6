package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

/**
 * Cmd261
 *
 *
 */
public final class Cmd261Packet extends Packet {

	int bodyLength = 0;
	int firstLength = 0;
	int bodyOffset = 0;
	int firstOffset = 0;

	public Cmd261Packet() {
		command = 261;
	}

	@Override
	public final Boolean isComplete() {
		// 2 bytes
		if (available < 2) {
			return false;
		}

		// first part length
		int headerLength = ByteUtil.readShort(buffer, offset);
		firstLength = headerLength;

		// Body length is not entirely available
		if (available < headerLength + 2 + 2) {
			return false;
		}

		// body length
		bodyLength = ByteUtil.readShort(buffer, offset + 2 + headerLength);

		if (available < headerLength + 2 + 2 + bodyLength) {
			return false;
		}

		// The offsets are set only here, so call getBody and getFirst after isComplete returns
		// true.
		firstOffset = 2 + offset;
		bodyOffset = headerLength + 2 + 2 + offset;

		return true;
	}

	// Data accessors

	/**
	 * Gives Body
	 *
	 * @return body
	 */
	public final byte[] getBody() {
		byte[] body = new byte[bodyLength];

		if (body.length > 0) {
			System.arraycopy(buffer, bodyOffset, body, 0, body.length);
		}

		return body;
	}

	/**
	 * Gives first part
	 *
	 * @return first part
	 */
	public final byte[] getFirst() {
		byte[] first = new byte[firstLength];

		if (first.length > 0) {
			System.arraycopy(buffer, firstOffset, first, 0, first.length);
		}

		return first;
	}

}
