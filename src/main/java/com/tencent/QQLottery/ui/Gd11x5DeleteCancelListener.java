/*
 * Negative-button handler for the delete confirm dialog; its click does nothing, so the dialog
 * just closes and the bet line and its row stay in place.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

/**
 * 广东11选5删除取消监听
 */
final class Gd11x5DeleteCancelListener implements DialogInterface.OnClickListener {

	/**
	 * 长按监听
	 */
	final Gd11x5BuyLongClickListener owner;

	/**
	 * 构建
	 * 
	 * @param owner
	 *            长按监听
	 */
	Gd11x5DeleteCancelListener(Gd11x5BuyLongClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
