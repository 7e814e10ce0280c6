/*
 * Registers the host app with the push service. registerApplication syncs the debug flag and app
 * key into preferences, loads configuration and broadcasts an AppInfoMessage intent. saveSecret
 * stores an account string RC4-encrypted with the shared cipher and then Base64-encoded. The class
 * implements ServiceConnection with empty callbacks and keeps a lazily created singleton, which
 * registerApplication touches first.
 */
package com.tencent.xinge.dispatch2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.tencent.xinge.PushConfig;
import com.tencent.xinge.common.ConfigLoader;
import com.tencent.xinge.common.JsonUtil;
import com.tencent.xinge.common.Logger;
import com.tencent.xinge.common.PrefsHelper;
import com.tencent.xinge.crypto.Base64;
import com.tencent.xinge.crypto.Rc4Cipher;
import com.tencent.xinge.internal.message.AppInfoMessage;

import java.io.UnsupportedEncodingException;

public final class AppRegister implements ServiceConnection {

	/**
	 * One cipher with a fixed key is shared by every call to saveSecret.
	 */
	private static Rc4Cipher cipher = new Rc4Cipher("RC4_KEY_PLACEHOLDER");
	private static AppRegister instance = null;

	private AppRegister() {
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}

	public static void saveSecret(final Context context, String account) {
		SharedPreferences shared = context.getSharedPreferences("com.tencent.push.pg", 0);
		SharedPreferences.Editor editor = shared.edit();
		
		byte content[] = account.getBytes();

		//采用RC4 加密
		byte encrypted[] = cipher.encrypt(content);
		try {
			// Base64 turns the cipher bytes into text so they fit a string preference; an
			// unsupported charset only logs and leaves the preference unwritten.
			String strEncrypted = Base64.encode(encrypted, "UTF-8");
			//加密后的account以"sl"为key保存
			editor.putString("sl",
					strEncrypted);
			editor.commit();
			return;
		} catch (UnsupportedEncodingException e) {
			Logger.error((Object) e);
		}
	}

	public static boolean registerApplication(Context context) {
		AppRegister.getInstance(context);
			//保存debug状态
			if (PrefsHelper.getBoolean(context, "debug") != PushConfig.isDebug()) {
				// Writes only when the stored flag differs from the current config.
				PrefsHelper.putBoolean(
						context,
						"debug",
						PushConfig.isDebug());
			}
			
			String appKey = PushConfig.getAppKey(context);
			if (appKey != null){
				String preAppKey = PrefsHelper.getString(context, "appkey", null);
				//如果已经存在了，无需要保存了。。。
				if (preAppKey == null || !appKey.equals(preAppKey)){
					PrefsHelper.putString(context, "appkey", appKey);
				}
			}
			
			ConfigLoader.load(context);
		
		Context argContext = context.getApplicationContext();
		// The broadcast goes out only if the application context passes the validity check; the
		// method returns true either way.
		if (!JsonUtil.isContextInvalid(argContext,
				"PushHelper.registerApplication()...")) {
			Intent accountIntent = (new AppInfoMessage(argContext)).toIntent();
			argContext.sendBroadcast(accountIntent, null);
		}
		return true;
	}

	private static synchronized AppRegister getInstance(Context context) {
		if (instance != null) {
			return instance;
		} else {
			context.getApplicationContext();
			
			instance = new AppRegister();
			return instance;
		}
	}

}
