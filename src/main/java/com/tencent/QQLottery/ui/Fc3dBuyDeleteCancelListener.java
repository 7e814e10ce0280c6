/*
 * Cancel button of the delete dialog from Fc3dBuyLongClickListener. It does nothing, so the dialog
 * closes and the bet stays.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

/**
 * 删除投注项取消事件监听器。
 */
final class Fc3dBuyDeleteCancelListener implements DialogInterface.OnClickListener {

    final Fc3dBuyLongClickListener owner;

    Fc3dBuyDeleteCancelListener(final Fc3dBuyLongClickListener owner) {
        this.owner = owner;
    }

    public final void onClick(final DialogInterface dialog, final int whichButton) {
    }

}
