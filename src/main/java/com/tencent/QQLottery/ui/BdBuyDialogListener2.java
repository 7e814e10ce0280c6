/*
 * Dialog button listener that removes the match at a fixed position from the bet activity,
 * whichever button it is attached to is clicked.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

/**
 * 北单投注界面-监听器-对话框按钮
 * 
 */
final class BdBuyDialogListener2 implements DialogInterface.OnClickListener
{
    /**
     * Index fixed when the dialog is built and passed unchanged to removeMatch.
     */
    private final int position;
    final BdBuyActivity activity;

    BdBuyDialogListener2(BdBuyActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1)
    {
        // 删除position位置的场次
        activity.removeMatch(position);
    }
}
