/*
 * When the clear dialog is confirmed, the activity's refreshAll runs, whichever button index the
 * dialog passes.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

/**
 * 清除对话框确定按钮响应函数
 */
final class ConfirmClearListener implements DialogInterface.OnClickListener {

	final JczqBqSpfBuyActivity activity;

	ConfirmClearListener(final JczqBqSpfBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.refreshAll();
	}
}
