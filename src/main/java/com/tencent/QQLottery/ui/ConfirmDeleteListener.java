/*
 * When the delete dialog is confirmed, the match at the position captured when this listener was
 * built is removed; which is not read.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

/**
 * 确定删除按钮响应函数
 *
 */
final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

	/**
	 * Fixed at construction, so the row deleted is the one long-pressed, not whatever sits there
	 * later.
	 */
	private final int index;
	final JczqBqSpfBuyActivity activity;

	ConfirmDeleteListener(final JczqBqSpfBuyActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.removeSelection(index);
	}
}
