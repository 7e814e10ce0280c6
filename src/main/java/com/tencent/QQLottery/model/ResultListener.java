/*
 * Single-method listener that receives a ResultInfo once a result is available.
 */
package com.tencent.QQLottery.model;

public interface ResultListener {
	public abstract void onResult(ResultInfo resultinfo);
}
