/*
 * Cancel button of the delete dialog from DltBuyLongClickListener. It does nothing, so the dialog
 * closes and the bet stays.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

/**
 * 删除投注项取消事件监听器。
 */
final class DltBuyDeleteCancelListener implements DialogInterface.OnClickListener {

    final DltBuyLongClickListener owner;

    DltBuyDeleteCancelListener(final DltBuyLongClickListener owner) {
        this.owner = owner;
    }

    public final void onClick(final DialogInterface dialog, final int whichButton) {
    }

}
