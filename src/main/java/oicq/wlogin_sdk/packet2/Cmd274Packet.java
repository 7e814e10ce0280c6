/*
 * Copies a caller's byte array into a fresh array and uses it as the body of a command 274 packet,
 * returning the bytes from toBytes().
 */
package oicq.wlogin_sdk.packet2;

/**
 * Cmd274
 * 
 * 
 *
 */
public final class Cmd274Packet extends Packet {

	int bodyLength = 0;

	/**
	 * Constructor
	 */
	public Cmd274Packet() {
		command = 274;
	}

	/**
	 * 封装包
	 *
	 * @param body
	 * @return
	 */
	public final byte[] buildPacket(byte[] body) {
		bodyLength = body.length;

		byte[] request = new byte[bodyLength];

		System.arraycopy(body, 0, request, 0, body.length);

		setCommand(command);
		setBody(request, request.length);
		finish();

		return toBytes();
	}

}
