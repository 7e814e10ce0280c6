/*
 * Cancel handler for the P3 delete-item dialog. It does nothing, so the bet list stays as it is
 * and the dialog simply closes.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

/**
 * P3投注界面-监听器-删除列表中的投注项取消事件
 * 
 */
final class Pl3DeleteCancelListener implements DialogInterface.OnClickListener
{
    final Pl3ItemLongClickListener parent;

    Pl3DeleteCancelListener(Pl3ItemLongClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
