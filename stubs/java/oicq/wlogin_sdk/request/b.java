package oicq.wlogin_sdk.request;

/**
 * A stand-in for the sign-in SDK's error record (the SDK is served by no registry): the result
 * code of a failed sign-in (see f.e.b(int) for its text) and the account it belongs to.
 */
public final class b {
	/** Result code of the failed request. */
	public final int a;
	/** Account name of the failed request. */
	public final String b;

	b(int code, String account) {
		this.a = code;
		this.b = account;
	}
}
