/*
 * Confirm handler for the P5 delete-item dialog. It drops the BallGroupWin entry from
 * AppData.listP and its row from the ticket container, recomputes the total, and reveals the empty
 * view when the container has no rows left.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.view.View;

import com.tencent.QQLottery.model.BallGroupWin;
import com.tencent.QQLottery.util.AppData;

/**
 * P5投注界面-监听器-删除列表中的投注项确定事件
 * 
 */
final class Pl5DeleteConfirmListener implements DialogInterface.OnClickListener
{
    private final BallGroupWin item;
    private final View itemView;
    final Pl5ItemLongClickListener parent;

    Pl5DeleteConfirmListener(Pl5ItemLongClickListener parent, BallGroupWin item, View itemView)
    {
        this.parent = parent;
        this.item = item;
        this.itemView = itemView;
    }

    // 删除列表中的投注项
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Data and row are removed together, so the list and the rows on screen stay in step.
        AppData.listP.remove(item);
        parent.activity.ticketContainer.removeView(itemView);
        // 刷新总价
        parent.activity.updateTotal();
        // 当列表全部删除后显示购买区域
        if (parent.activity.ticketContainer.getChildCount() <= 0) {
            parent.activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
