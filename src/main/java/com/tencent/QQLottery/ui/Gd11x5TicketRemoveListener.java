/*
 * Deletes one bet from the Gd11x5 buy list: the line leaves the shared AppData type list and its
 * row leaves the container. The empty placeholder appears when no rows remain in the container,
 * and the totals are refreshed last.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.BetLine;
import com.tencent.QQLottery.util.AppData;

/**
 * [删除列表中投注项]Listener类
 */
final class Gd11x5TicketRemoveListener implements android.view.View.OnClickListener
{
	final Gd11x5BuyActivity activity;
	/** 投注实体对象 */
	private final BetLine ticket;
	/** 该投注项视图 */
	private final View itemView;

	Gd11x5TicketRemoveListener(final Gd11x5BuyActivity FromgdbuyActivity, final BetLine ObjT, final View ObjV)
	{
		super();
		activity = FromgdbuyActivity;
		ticket = ObjT;
		itemView = ObjV;
	}

	@Override
	public final void onClick(View v)
	{
		// 从本地列表中移除该投注记录
		AppData.getTypeList().remove(ticket);
		// 从视图中移除该投注记录
		activity.ticketContainer.removeView(itemView);
		// 判断列表数据是否为空
		if (activity.ticketContainer.getChildCount() <= 0)
		{
			activity.emptyView.setVisibility(View.VISIBLE);
		}
		activity.refreshTotals();
	}
}
