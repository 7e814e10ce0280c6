package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.view.View;

import com.tencent.QQLottery.model.BetLine;
import com.tencent.QQLottery.util.AppData;

/**
 * 广东11选5删除确认监听
 */
final class Gd11x5DeleteConfirmListener implements DialogInterface.OnClickListener {

	/**
	 * 长按监听器
	 */
	final Gd11x5BuyLongClickListener owner;

	/**
	 * 选择器下注线
	 */
	private final BetLine item;

	/**
	 * 点击的视图
	 */
	private final View view;

	/**
	 * 构建
	 * 
	 * @param owner
	 *            长按监听器
	 * @param item
	 *            选择器下注线
	 * @param view
	 *            点击的视图
	 */
	Gd11x5DeleteConfirmListener(Gd11x5BuyLongClickListener owner, BetLine item, View view) {
		super();
		this.owner = owner;
		this.item = item;
		this.view = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The bet goes from the shared list and its row from the container before refreshTotals
		// runs, so totals see both removals.
		AppData.getCacheListB().remove(item);
		owner.activity.ticketContainer.removeView(view);
		owner.activity.refreshTotals();
		// An empty container brings up the no-lottery tip; nothing here hides it again.
		if (owner.activity.ticketContainer.getChildCount() <= 0) {
			owner.activity.emptyView.setVisibility(View.VISIBLE);
		}
	}
}
