package oicq.wlogin_sdk.request;

/**
 * A stand-in for the sign-in SDK's signature record (the SDK is served by no registry): what a
 * sign-in leaves behind for the app. d is the stored credential that lets the account sign in
 * again without typing the password (the app keeps it in its user table when "remember password"
 * is on); g is the session key the lottery server answered with.
 */
public final class d {
	/** Stored credential of the account, empty or null when none. */
	public byte[] d;
	/** Session key from the last successful sign-in. */
	public byte[] g;
}
