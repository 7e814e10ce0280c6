/*
 * Callback that MissInfoTask invokes with each successful period info result.
 */
package com.tencent.QQLottery.model;

public abstract interface InfoCallback {
	public abstract void onInfo(JsonDetail detail);
}
