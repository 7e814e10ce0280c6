/*
 * On a long press, shows a confirm dialog for deleting one bet line, built on the activity's
 * activity field. The bet line and its row view, fixed at construction, go to a
 * Gd11x5DeleteConfirmListener for the confirm button, and cancel gets a
 * Gd11x5DeleteCancelListener.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BetLine;

/**
 * 广东11选5购买的长按监听
 */
final class Gd11x5BuyLongClickListener implements View.OnLongClickListener {

	/**
	 * 广东11选5购买的activity
	 */
	final Dlc11x5BuyActivity activity;

	/**
	 * 选择器下注线
	 */
	private final BetLine item;

	/**
	 * 选择器点击的视图
	 */
	private final View view;

	/**
	 * 构建
	 * 
	 * @param activity
	 *            广东11选5购买的activity
	 * @param item
	 *            广东11选5购买的选择器下注线
	 * @param view
	 *            广东11选5购买点击的视图
	 */
	Gd11x5BuyLongClickListener(Dlc11x5BuyActivity activity, BetLine item, View view) {
		super();
		this.activity = activity;
		this.item = item;
		this.view = view;
	}

	@Override
	public final boolean onLongClick(View v) {
		new AlertDialog.Builder(activity.activity).setTitle(R.string.jczq_delconfirm_title)
				.setMessage(R.string.kp_delitem_con)
				.setPositiveButton(R.string.dialog_confirm,
						new Gd11x5DeleteConfirmListener(this, item, view))
				.setNegativeButton(R.string.dialog_cancel, new Gd11x5DeleteCancelListener(this))
				.show();
		// False leaves the long press unconsumed, so a click may still follow it.
		return false;
	}
}
