package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

/**
 * A stand-in for the sign-in SDK's packet base (the SDK is served by no registry). Outgoing:
 * setCommand and setBody, then finish frames them as command (2 bytes), body length (2 bytes) and
 * body, and toBytes hands the frame out. Incoming: the subclasses read their fields from buffer,
 * starting at offset, with available bytes there.
 */
public abstract class Packet {
	protected int command;
	protected byte[] buffer;
	protected int offset;
	protected int available;

	private byte[] body = new byte[0];
	private byte[] frame;

	public final void setCommand(int command) {
		this.command = command;
	}

	/** Keeps the first length bytes of body. */
	public final void setBody(byte[] body, int length) {
		this.body = new byte[length];
		System.arraycopy(body, 0, this.body, 0, length);
	}

	public final void finish() {
		frame = new byte[4 + body.length];
		ByteUtil.writeShort(frame, 0, command);
		ByteUtil.writeShort(frame, 2, body.length);
		System.arraycopy(body, 0, frame, 4, body.length);
	}

	/** The frame that finish built, null before it ran. */
	public final byte[] toBytes() {
		return frame;
	}

	/** Whether the incoming bytes hold the whole packet; a bare command needs none. */
	public Boolean isComplete() {
		return available >= 0;
	}
}
