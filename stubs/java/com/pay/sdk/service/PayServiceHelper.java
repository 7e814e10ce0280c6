package com.pay.sdk.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stand-in for the payment service SDK's helper (the SDK is served by no registry). It never
 * completes a payment: pay answers every order as unpaid, in the reply form that the app's result
 * handlers read (statusCode, info and callback_url, under message code 100).
 */
public final class PayServiceHelper {
	/** The message code under which the result reaches the caller's handler. */
	private static final int RESULT_MESSAGE = 100;
	private final Activity activity;
	private boolean prepared;

	public PayServiceHelper(Activity activity) {
		this.activity = activity;
	}

	/** Readies the helper; a payment needs it. */
	public void prepare() {
		prepared = true;
	}

	/** The stand-in service is part of the app, so it is there once the helper is prepared. */
	public boolean isServiceInstalled() {
		return prepared;
	}

	/** Offers the installation of the payment service; dismissing the offer reaches the listener. */
	public void installService(DialogInterface.OnCancelListener cancelListener) {
		new AlertDialog.Builder(activity).setMessage("请先安装支付服务").setOnCancelListener(cancelListener).show();
	}

	/** Answers the order named by token_id as unpaid. */
	public void pay(HashMap params, Handler handler) {
		JSONObject reply = new JSONObject();
		try {
			reply.put("statusCode", "1");
			reply.put("info", "订单" + params.get("token_id") + "未支付");
			reply.put("callback_url", "");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		handler.sendMessage(handler.obtainMessage(RESULT_MESSAGE, reply.toString()));
	}
}
