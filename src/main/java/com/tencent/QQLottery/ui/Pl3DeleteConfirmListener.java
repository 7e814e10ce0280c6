/*
 * Confirm handler for the P3 delete-item dialog. It removes the bet entry from the shared cached
 * list and its row from the ticket container, refreshes the total, and shows the empty view once
 * no rows remain.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.view.View;

import com.tencent.QQLottery.model.BetEntry;
import com.tencent.QQLottery.util.AppData;

/**
 * P3投注界面-监听器-删除列表中的投注项确定事件
 * 
 */
final class Pl3DeleteConfirmListener implements DialogInterface.OnClickListener
{
    private final BetEntry item;
    private final View itemView;
    final Pl3ItemLongClickListener parent;

    Pl3DeleteConfirmListener(Pl3ItemLongClickListener parent, BetEntry item, View itemView)
    {
        this.parent = parent;
        this.item = item;
        this.itemView = itemView;
    }

    // 删除列表中的投注项
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The data entry and its row are removed together, so the cached list and the rows on
        // screen stay in step.
        AppData.getCacheListF().remove(item);
        parent.activity.ticketContainer.removeView(itemView);
        // 刷新总价
        parent.activity.refreshAmount();
        // 当列表全部删除后显示购买区域
        if (parent.activity.ticketContainer.getChildCount() <= 0) {
            parent.activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
