/*
 * Cancel button of the delete dialog that SsqBuyItemLongClickListener opens: the bet list is left
 * unchanged, and the AlertDialog closes itself after the click.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

/**
 * 从投注列表中删除某一注时的取消按钮事件监听器。
 */
final class SsqBuyDeleteCancelListener implements DialogInterface.OnClickListener {
	final SsqBuyItemLongClickListener parent;

	SsqBuyDeleteCancelListener(SsqBuyItemLongClickListener parent) {
		this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
    	// Nothing
    }
}
