package com.tencent.stat.common;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stand-in for the statistics SDK's JSON helpers (the SDK is served by no registry).
 */
public final class JsonUtil {

	/** Puts value under key; a null value leaves the key out. */
	public static void jsonPut(JSONObject json, String key, String value) throws JSONException {
		if (value != null) {
			json.put(key, value);
		}
	}

	/** The page a context stands for: its class name. */
	public static String getPageId(Context context) {
		return context.getClass().getName();
	}
}
