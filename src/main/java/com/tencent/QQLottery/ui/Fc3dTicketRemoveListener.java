/*
 * Deletes one bet from the Fc3d buy list: the entry leaves the shared AppData issue list, its row
 * leaves the container, the money total is recounted, and the empty placeholder appears once no
 * rows are left.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.BetEntry;
import com.tencent.QQLottery.util.AppData;

/**
 * [删除列表中投注项]Listener类
 */
final class Fc3dTicketRemoveListener implements android.view.View.OnClickListener
{
	final Fc3dBuyActivity activity;
	/** 投注实体对象 */
	private final BetEntry ticket;
	/** 该投注项视图 */
	private final View itemView;

	Fc3dTicketRemoveListener(final Fc3dBuyActivity FromfucaibuyActivity, final BetEntry ObjT, final View ObjV)
	{
		super();
		activity = FromfucaibuyActivity;
		ticket = ObjT;
		itemView = ObjV;
	}

	@Override
	public final void onClick(View v)
	{
		// 从本地列表中移除该投注记录
		AppData.getIssueList().remove(ticket);
		// 从视图中移除该投注记录
		activity.ticketContainer.removeView(itemView);
		activity.updateMoney();
		// 判断列表数据是否为空
		if (activity.ticketContainer.getChildCount() <= 0)
		{
			// Emptiness is judged by the rows left in the container rather than by the list.
			activity.emptyView.setVisibility(View.VISIBLE);
		}
	}
}
