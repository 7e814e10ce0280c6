package oicq.wlogin_sdk.sharemem;

/**
 * A stand-in for the sign-in SDK's broadcast names for sharing stored sign-ins between apps (the
 * SDK is served by no registry): getInfoAction asks for them, infoResultAction carries the answer
 * (the "UIN_MAP" and "NAME_MAP" extras).
 */
public final class LoginDispatcher {
	public static final String getInfoAction = "oicq.wlogin_sdk.sharemem.GET_INFO";
	public static final String infoResultAction = "oicq.wlogin_sdk.sharemem.INFO_RESULT";

}
