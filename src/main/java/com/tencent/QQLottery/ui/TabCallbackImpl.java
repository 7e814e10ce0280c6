/*
 * ActivityCallback whose refresh() toggles the main activity's sliding layout open or closed
 * rather than reloading any data.
 */
package com.tencent.QQLottery.ui;

/**
 * 主界面回调实现类
 * 
 */
final class TabCallbackImpl implements ActivityCallback {
	final LotteryMainActivity activity;

	TabCallbackImpl(LotteryMainActivity activity) {
		this.activity = activity;
	}

	public final void refresh() {
		activity.slidingLayout.toggle();
	}
}
