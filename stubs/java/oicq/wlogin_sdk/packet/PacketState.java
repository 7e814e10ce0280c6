package oicq.wlogin_sdk.packet;

/**
 * A stand-in for the sign-in SDK's record of the last parsed reply (the SDK is served by no
 * registry): the id it carried, its result byte, and the error text or the body that followed.
 */
public final class PacketState {
	public long id;
	public int result;
	public byte[] errorData;
	public byte[] body;
}
