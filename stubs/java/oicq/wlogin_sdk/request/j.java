package oicq.wlogin_sdk.request;

import oicq.wlogin_sdk.f.e;

/**
 * A stand-in for the sign-in SDK's listener (the SDK is served by no registry). g calls it on the
 * main thread; a result code of 0 is success, 1 a wrong name or password, 2 a verify code needed,
 * -1 no answer from the server. Every event is logged unless the app overrides it.
 */
public class j {
	/** Result of a sign-in started by g.login. */
	public void a(String name, d sig, int result) {
		e.c("login " + name + ": " + e.b(result));
	}

	/** Result of a sign-in continued with a verify code (g.checkVerifyCode). */
	public void b(String name, d sig, int result) {
		e.c("verify code " + name + ": " + e.b(result));
	}

	/** Result of a sign-in with a stored credential and no password. */
	public void c(String name, d sig, int result) {
		e.c("stored sign-in " + name + ": " + e.b(result));
	}

	/** A new verify image is ready (g.refreshVerifyImage); result is 2 while a code is awaited. */
	public void a(String name, int result) {
		e.c("verify image " + name + ": " + e.b(result));
	}

	/** Details of a failed request, sent before its result. */
	public void a(b error) {
		e.c(error.b + ": " + e.b(error.a));
	}

	/** The request could not reach the server. */
	public void a(Exception exception) {
		e.b("exception", exception.toString());
	}
}
