/*
 * Task listener with start, integer progress and completion hooks, the last receiving a
 * ResultInfo.
 */
package com.tencent.QQLottery.model;

public interface Callback {
	public abstract void onStart();

	public abstract void onProgress(int i);

	public abstract void onComplete(ResultInfo resultInfo);
}
