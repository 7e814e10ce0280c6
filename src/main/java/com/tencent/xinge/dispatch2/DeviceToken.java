/*
 * Finds or creates one record of a device's identity: a push token plus the Android ID, IMEI and
 * MAC, kept in this app's private preferences and in a hidden file on external storage. resolve
 * tries the preferences first, then the file, then the preferences of other installed apps that
 * declare XPushService, and takes the first record whose token is not null. With none, it builds a
 * tokenless record from the live device ids and writes it to both stores. Every stored field is
 * written by encodeField and read back by decodeField, and both use the one static cipher.
 */
package com.tencent.xinge.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.provider.Settings;

import com.tencent.xinge.XPushService;
import com.tencent.xinge.common.FileUtil;
import com.tencent.xinge.common.HashUtil;
import com.tencent.xinge.common.JsonUtil;
import com.tencent.xinge.common.Logger;
import com.tencent.xinge.common.NetworkUtil;
import com.tencent.xinge.common.PhoneUtil;
import com.tencent.xinge.crypto.Base64;
import com.tencent.xinge.crypto.Rc4Cipher;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DeviceToken {

	/**
	 * One instance both encrypts and decrypts every field. A different key would make stored
	 * values fail the hash check in decodeField, so they would read back as null.
	 */
	private static Rc4Cipher cipher = new Rc4Cipher("CIPHER_KEY_PLACEHOLDER");
	private String token = null;
	private String androidId = null;
	private String imei = null;
	private String mac = null;
	/**
	 * Only getInstance sets this field; resolve neither reads nor writes it.
	 */
	private static DeviceToken instance = null;
	
	/*
	 * Looks for a stored token in the preferences, the shared file and other apps
	 * with the push SDK; without one, a new entry is built from the device ids.
	 */
	public static DeviceToken resolve(Context con) {
		DeviceToken deviceToken = loadFromPreferences(con);
		if ((deviceToken == null) || (deviceToken.token == null))
			deviceToken = loadFromFile(con);
		if ((deviceToken == null) || (deviceToken.token == null))
			deviceToken = findInOtherApps(con);
		// Reached when no store gave a token; the new record carries a null token.
		if ((deviceToken == null) || (deviceToken.token == null)) {
			if (Logger.isDebugEnabled()) Logger.info("No device token found.");
			String androidId = Settings.Secure.getString(con.getContentResolver(), "android_id");
			String mac = NetworkUtil.getMacAddress(con);
			String imei = PhoneUtil.getImei(con);
			deviceToken = new DeviceToken(null, imei, mac, androidId);
			// saveToPreferences skips the null token and saveToFile writes an empty last line, so
			// neither store gains a token here.
			saveToPreferences(con, deviceToken);
			saveToFile(deviceToken);
		} else {
			// A record found in the file or in another app is copied into this app's preferences,
			// so the next resolve stops at the first lookup; the file is not rewritten on this
			// path.
			saveToPreferences(con, deviceToken);
			if (deviceToken != null) {
				Logger.info("DeviceToken:" + deviceToken.token);
			}
		}
		return deviceToken;
	}
	
	private DeviceToken(String token, String imei, String mac, String androidId) {
		this.token = token;
		this.imei = imei;
		this.mac = mac;
		this.androidId = androidId;
	}
	
	/**
	 * The first call fixes the fields, and later calls return that same object and ignore their
	 * arguments; synchronized keeps two threads from each creating one.
	 */
	public synchronized static DeviceToken getInstance(String token, String imei, String mac, String androidId) {
		if (instance == null) {
			instance = new DeviceToken(token, imei, mac, androidId);
		}
		return instance;
	}
	
	/**
	 * Each non-null field goes under its own key ("dt", "ui", "mc", "ai"). A null field leaves any
	 * earlier value under its key untouched, and commit writes synchronously.
	 */
	public static void saveToPreferences(Context con, DeviceToken deviceToken) {
		SharedPreferences sp = con.getSharedPreferences("com.tencent.push.pg", Context.MODE_PRIVATE);
		try {
			SharedPreferences.Editor editor = sp.edit();
			if (deviceToken.token != null) {
				editor.putString("dt", encodeField(deviceToken.token));
			}
			if (deviceToken.imei != null) {
				editor.putString("ui", encodeField(deviceToken.imei));
			}
			if (deviceToken.mac != null) {
				editor.putString("mc", encodeField(deviceToken.mac));
			}
			if (deviceToken.androidId != null) {
				editor.putString("ai", encodeField(deviceToken.androidId));
			}
			editor.commit();
		} catch (Exception e) {
			Logger.exception(e);
		}
	}
	
	/**
	 * Overwrites the file with four lines in the order androidId, mac, imei, token, which is the
	 * order loadFromFile reads. A null field becomes an empty line because encodeField returns ""
	 * for null.
	 */
	public static void saveToFile(DeviceToken deviceToken) {
		try {
			FileUtil.ensureDirectory(Environment.getExternalStorageDirectory() + "/Tencent/xinge/");
			File f = new File(Environment.getExternalStorageDirectory(), "Tencent/xinge/.xinge_dt");
			FileWriter fw = new FileWriter(f);
			BufferedWriter bw = new BufferedWriter(fw);
			try {
				bw.write(encodeField(deviceToken.androidId) + "\n");
				bw.write(encodeField(deviceToken.mac) + "\n");
				bw.write(encodeField(deviceToken.imei) + "\n");
				bw.write(encodeField(deviceToken.token));
			} finally {
				// Closing in finally releases the writer even when a write throws; any error is
				// only logged.
				bw.close();
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * Builds a record only when "dt" exists, but its decoded token can still be null, so callers
	 * test token as well as the record.
	 */
	private static DeviceToken loadFromPreferences(Context con) {
		DeviceToken deviceToken = null;
		SharedPreferences sp = con.getSharedPreferences("com.tencent.push.pg", Context.MODE_PRIVATE);
		String encodedToken = sp.getString("dt", null);
		String encodedImei = sp.getString("ui", null);
		String encodedMac = sp.getString("mc", null);
		String encodedAndroidId = sp.getString("ai", null);
		if (encodedToken != null)
			deviceToken = fromEncoded(encodedToken, encodedImei, encodedMac, encodedAndroidId);
		return deviceToken;
	}
	/**
	 * Decodes each field on its own, so one field with a bad hash turns null without affecting the
	 * others.
	 */
	private static DeviceToken fromEncoded(String token, String imei,
			String mac, String androidId) {
		token = decodeField(token);
		imei = decodeField(imei);
		mac = decodeField(mac);
		androidId = decodeField(androidId);
		return new DeviceToken(token, imei, mac, androidId);
	}

	// Expects "<base64 of the encrypted value> <sha1 of the value>"; returns null when it does not match.
	private static String decodeField(String value) {
		String invalid = null;
		if (value != null) {
			value = value.trim();
			if (value.length() == 0) {
				value = invalid;
			} else {
				// A valid value has exactly one space, e.g. "<base64> <40 hex digits>"; anything
				// else becomes null.
				String[] parts = value.split(" ");
				if (parts.length != 2) {
					value = invalid;
				} else {
					byte[] bytes = Base64.decode(parts[0].getBytes());
					bytes = cipher.decrypt(bytes);
					// Uses the default charset, the same one encodeField used when it called
					// getBytes.
					value = new String(bytes);
					String sha1 = HashUtil.digest("SHA1", value);
					// The SHA-1 is recomputed on the decrypted text, so a wrong key or altered
					// ciphertext gives a mismatch and null.
					if (!sha1.equals(parts[1])) {
						if (Logger.isDebugEnabled())
							Logger.warn("Not equal sha1sum string " + sha1 + " " + parts[1]
									+ " for " + value);
						value = invalid;
					}
				}
			}
		} else {
			value = null;
		}
		return value;
	}
	
	private static DeviceToken loadFromFile(Context con) {
		DeviceToken fromEncoded = null;
		try {
			// Checks the write permission rather than a read one, and returns null without it.
			if (JsonUtil.hasPermission(con, "android.permission.WRITE_EXTERNAL_STORAGE")) {
				String androidIdLine = null, macLine = null, imeiLine = null, tokenLine = null;
				FileUtil.ensureDirectory(Environment.getExternalStorageDirectory() + "/Tencent/xinge/");
				File file=new File(Environment.getExternalStorageDirectory(), "Tencent/xinge/.xinge_dt");
				List<String> lines = FileUtil.readLines(file);
				if (lines != null) {
					// Missing lines stay null. A three-line file gives a record whose token is
					// null, and a missing file still gives a non-null record whose fields are all
					// null; resolve then moves on because the token is null.
					if (lines.size() > 0)
						androidIdLine = lines.get(0);
					if (lines.size() >= 2)
						macLine = lines.get(1);
					if (lines.size() >= 3)
						imeiLine = lines.get(2);
					if (lines.size() >= 4)
						tokenLine = lines.get(3);
				}
				fromEncoded = fromEncoded(tokenLine, imeiLine, macLine, androidIdLine);
			} else {
				if (Logger.isDebugEnabled())
					Logger.error("Permission error : android.permission.WRITE_EXTERNAL_STORAGE");
				fromEncoded = null;
			}
		} catch (Throwable t) {
			Logger.error(t);
		}
		return fromEncoded;
	}
	
	// Produces "<base64 of the encrypted value> <sha1 of the value>".
	private static String encodeField(String value) {
		String result = null;
		try {
			// Null becomes an empty string, which saveToFile writes as an empty line and
			// decodeField reads back as null.
			if (value == null) {
				result = "";
			} else {
				// The hash is taken over the plain text before encryption, matching what
				// decodeField checks after decrypting.
				String sha1 = HashUtil.digest("SHA1", value);
				byte[] bytes = value.getBytes();
				bytes = cipher.encrypt(bytes);

				result = Base64.encode(bytes, "UTF-8");
				result = result + " " + sha1;
			}
		} catch (Exception e) {
			Logger.exception(e);
		}
		return result;
	}
	
	private static DeviceToken findInOtherApps(Context con) {
		DeviceToken deviceToken = null;
		// Collects the packages that expose XPushService, matching its class name without regard
		// to case, for the internal action that InternalMessage.toIntent also uses.
		Intent intent = new Intent("com.tencent.xinge.push.action.internal", null);
		List<ResolveInfo> search = con.getPackageManager().queryIntentServices(intent, 0);
		List<String> apps = new ArrayList<String>();
		for (ResolveInfo resolve : search) {
			if (resolve.serviceInfo.name.equalsIgnoreCase(XPushService.class.getName())) {
				apps.add(resolve.serviceInfo.packageName);
			}
		}
		if (Logger.isDebugEnabled())
			Logger.info("Apps:" + apps + " have push sdk.");
		try {
			// HashSet relies on equals and hashCode over all four fields, so apps holding
			// identical records count once.
			Set<DeviceToken> deviceTokens = new HashSet<DeviceToken>();
			for (String app : apps) {
				// Skips this app, whose own preferences resolve has already read.
				if (!app.equalsIgnoreCase(con.getPackageName())) {
					// If a package context cannot be created, the exception ends the whole search
					// and the method returns null.
					Context ctx = con.createPackageContext(app, Context.CONTEXT_IGNORE_SECURITY);
					DeviceToken dt = loadFromPreferences(ctx);
					if ((dt != null) && (dt.token != null))
						deviceTokens.add(dt);
				}
			}
			if (deviceTokens.isEmpty())
			return null;
			if (deviceTokens.size() == 1) {
				deviceToken = deviceTokens.iterator().next();
				if (deviceToken.token != null) {
					return deviceToken;
				}
				deviceToken = null;
			}
			// With several differing records, the first one in HashSet iteration order is chosen,
			// and that order is unspecified.
			if (deviceTokens.size() > 1) {
				if (Logger.isDebugEnabled())
					Logger.warn("Have diff tokens:" + deviceTokens);
				for (DeviceToken dt : deviceTokens) {
					if ((dt != null) && (dt.token != null)) {
						deviceToken = dt;
						break;
					}
				}
			}
		} catch (Exception e) {
			Logger.exception(e);
			deviceToken = null;
		}
		return deviceToken;
	}

	public final String getAndroidId() {
		return this.androidId;
	}
	
	public final void setToken(String token) {
		this.token = token;
	}
	
	public final String getImei() {
		return this.imei;
	}
	
	public final String getMac() {
		return this.mac;
	}
	
	public final String getToken() {
		return this.token;
	}
	@Override
	public final boolean equals(Object o) {
		boolean equal = false;
		if (this == o)
			equal = true;
		else if (o == null)
			equal = false;
		else if (getClass() != o.getClass())
			equal = false;
		else {
			equal = true;
			DeviceToken other = (DeviceToken) o;
			if (this.androidId == null) {
				if (other.androidId != null)
					equal = false;
			} else if (!this.androidId.equals(other.androidId))
				equal = false;
			if (this.imei == null) {
				if (other.imei != null)
					equal = false;
			} else if (!this.imei.equals(other.imei))
				equal = false;
			if (this.mac == null) {
				if (other.mac != null)
					equal = false;
			} else if (!this.mac.equals(other.mac))
				equal = false;
			if (this.token == null) {
				if (other.token != null)
					equal = false;
			} else if (!this.token.equals(other.token))
				equal = false;
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		int tokenHash = 0;
		int androidIdHash;
		if (this.androidId == null)
			androidIdHash = 0;
		else
			androidIdHash = this.androidId.hashCode();
		int afterAndroidId = 31 * (androidIdHash + 31);
		int imeiHash;
		if (this.imei == null)
			imeiHash = 0;
		else
			imeiHash = this.imei.hashCode();
		int afterImei = 31 * (afterAndroidId + imeiHash);
		int macHash;
		if (this.mac == null)
			macHash = 0;
		else
			macHash = this.mac.hashCode();
		int afterMac = 31 * (afterImei + macHash);
		if (this.token != null)
			tokenHash = this.token.hashCode();
		return afterMac + tokenHash;
	}

	@Override
	public final String toString() {
		return "DeviceToken [token=" + this.token + ", androidId=" + this.androidId + ", imei="
				+ this.imei + ", mac=" + this.mac + "]";
	}

}
