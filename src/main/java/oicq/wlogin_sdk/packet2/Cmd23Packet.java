package oicq.wlogin_sdk.packet2;

/**
 * Cmd23
 * 
 *
 */
public final class Cmd23Packet extends Packet {

	/**
	 * Constructor
	 */
	public Cmd23Packet() {
		command = 23;
	}

	@Override
	public final Boolean isComplete() {
		// At least 14 bytes make it complete; field A is read from bytes 2-5 and field B from 6-9.
		return available < 14 ? false : true;
	}

	// Data accessors

	/**
	 * Gives field A of header
	 * @return bytes
	 */
	public final byte[] getHeaderA() {
		byte[] headera = new byte[4];

		System.arraycopy(buffer, 2 + offset, headera, 0, headera.length);

		return headera;
	}

	/**
	 * Gives field B of header
	 * @return bytes
	 */
	public final byte[] getHeaderB() {
		byte[] headerb = new byte[4];

		System.arraycopy(buffer, 2 + 4 + offset, headerb, 0, headerb.length);

		return headerb;
	}

}
