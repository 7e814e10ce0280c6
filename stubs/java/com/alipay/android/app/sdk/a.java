package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

/**
 * A stand-in for the Alipay SDK's pay entry (the SDK is served by no registry). It never completes
 * a payment: a(payInfo) answers every order as not paid, in the result form that the app parses
 * (resultStatus={...};memo={...};result={...}).
 */
public class a {
	/** The status of a payment that was not completed. */
	private static final String UNPAID_STATUS = "6001";
	private final Activity activity;
	private final Handler handler;

	public a(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	/** Pays the order described by payInfo; the answer is always unpaid, with an empty result. */
	public String a(String payInfo) {
		return "resultStatus={" + UNPAID_STATUS + "};memo={支付未完成};result={}";
	}
}
