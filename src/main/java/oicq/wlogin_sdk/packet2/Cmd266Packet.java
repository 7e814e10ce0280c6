package oicq.wlogin_sdk.packet2;

/**
 * Cmd266
 * 
 *
 */
public final class Cmd266Packet extends Packet {

	/**
	 * Constructor
	 */
	public Cmd266Packet() {
		command = 266;
	}

	/**
	 * Creates fully-built packet
	 *
	 * @param body
	 * @return fully-built packet
	 */
	public final byte[] buildPacket(byte[] body) {
		// setBody receives this copy, not the caller's array; an empty body gives an empty
		// payload.
		byte[] request = new byte[body.length];

		System.arraycopy(body, 0, request, 0, body.length);

		setCommand(command);
		setBody(request, request.length);
		finish();

		return toBytes();
	}
	
}
