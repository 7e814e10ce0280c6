package oicq.wlogin_sdk.header;

/**
 * A stand-in for the sign-in SDK's header record (the SDK is served by no registry): the reply
 * code that PacketHeader.parseHeader reads from byte 7.
 */
public final class HeaderInfo {
	public int code;
}
