package oicq.wlogin_sdk.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.tencent.QQLottery.model.UserInfo;
import com.tencent.QQLottery.net.LotteryApi;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oicq.wlogin_sdk.f.e;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;

/**
 * A stand-in for the sign-in SDK's request object (the SDK is served by no registry). It checks
 * a name and password against the lottery server's accounts through the app's own request path
 * (LotteryApi.login, method userLogin) on a background thread and tells the listener j on the
 * main thread; the sign-in's key d.g is the server's session key, which the app sends on as the
 * credential (an account without a lottery account, code 111, signs in all the same, with the
 * password as its key, so that the app's own request offers to open one). A sign-in with an empty
 * password uses the stored credential in d.d instead. After
 * three failed sign-ins in a row for a name it asks for a verify code (result 2), drawn into an
 * image, before it asks the server again.
 */
public class g {
	private static final int FAILURES_BEFORE_VERIFY = 3;
	private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final SecureRandom random = new SecureRandom();
	private final Map failures = Collections.synchronizedMap(new HashMap());
	private volatile j listener;
	private volatile String lastError = "";
	private volatile String verifyCode;
	private volatile String pendingName;
	private volatile String pendingPassword;
	private volatile byte[] lastSessionKey;

	public g(Context context) {
		this.context = context;
	}

	/** The listener that gets every result from now on. */
	public final void setListener(j listener) {
		this.listener = listener;
	}

	/**
	 * Signs in as name with password, or with the stored credential sig.d when password is empty.
	 * appId names the calling app and is logged only. The result goes to j.a(name, sig, result).
	 */
	public final void login(String name, long appId, String password, d sig) {
		e.c("login " + name + " app " + appId);
		String secret = password.length() > 0 || sig.d == null ? password : new String(sig.d);
		Integer failed = (Integer) failures.get(name);
		if (failed != null && failed.intValue() >= FAILURES_BEFORE_VERIFY) {
			pendingName = name;
			pendingPassword = secret;
			newVerifyCode();
			lastError = e.b(2);
			deliver(0, name, sig, 2);
			return;
		}
		signIn(0, name, secret, sig);
	}

	/**
	 * Continues the sign-in that asked for a verify code. A right code (case ignored) asks the
	 * server; a wrong one draws a new code. The result goes to j.b(name, sig, result).
	 */
	public final void checkVerifyCode(String name, byte[] code, d sig) {
		if (verifyCode != null && name.equals(pendingName) && verifyCode.equalsIgnoreCase(new String(code).trim())) {
			verifyCode = null;
			signIn(1, name, pendingPassword, sig);
			return;
		}
		newVerifyCode();
		lastError = e.b(2);
		deliver(1, name, sig, 2);
	}

	/** Draws a new verify code for name; j.a(name, 2) tells that its image is ready. */
	public final void refreshVerifyImage(final String name) {
		newVerifyCode();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.a(name, 2);
			}
		});
	}

	/** The current verify code drawn as a PNG image, empty when no code is awaited. */
	public final byte[] getVerifyImage() {
		if (verifyCode == null)
			return new byte[0];
		Bitmap bitmap = Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(28);
		for (int i = 0; i < verifyCode.length(); i++) {
			paint.setColor(Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160)));
			canvas.drawText(verifyCode.substring(i, i + 1), 10 + i * 26, 30 + random.nextInt(6), paint);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/**
	 * Fills info with what is known of name: its number (0 when the name is not one) and the
	 * session key of its last sign-in (empty when there is none).
	 */
	public final void getBasicUserInfo(String name, WloginSimpleInfo info) {
		info.uin = name.matches("\\d{1,18}") ? Long.parseLong(name) : 0;
		info.tgt = name.equals(pendingName) && lastSessionKey != null ? lastSessionKey : new byte[0];
	}

	/** The text of the last failure. */
	public final String getLastErrorMessage() {
		return lastError;
	}

	private void newVerifyCode() {
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < 4; i++)
			code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
		verifyCode = code.toString();
	}

	/** Asks the server on a background thread; kind 0 answers through j.a, 1 through j.b. */
	private void signIn(final int kind, final String name, final String password, final d sig) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int result;
				try {
					UserInfo user = LotteryApi.login(context, name, password);
					if (user.account != null && !"111".equals(user.account.name)) {
						result = 1;
						lastError = user.account.code;
					} else if (user.account == null && user.userId == null) {
						result = -1;
						lastError = e.b(-1);
					} else {
						result = 0;
						sig.d = password.getBytes();
						sig.g = (user.account == null ? user.sessionKey : password).getBytes();
						lastSessionKey = sig.g;
					}
				} catch (final Exception exception) {
					result = -1;
					lastError = e.b(-1);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							if (listener != null)
								listener.a(exception);
						}
					});
				}
				if (result == 0) {
					failures.remove(name);
				} else if (result == 1) {
					Integer failed = (Integer) failures.get(name);
					failures.put(name, Integer.valueOf(failed == null ? 1 : failed.intValue() + 1));
				}
				pendingName = name;
				pendingPassword = password;
				deliver(kind, name, sig, result);
			}
		}).start();
	}

	private void deliver(final int kind, final String name, final d sig, final int result) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listener == null)
					return;
				if (result != 0)
					listener.a(new b(result, name));
				if (kind == 0)
					listener.a(name, sig, result);
				else
					listener.b(name, sig, result);
			}
		});
	}
}
