/*
 * Dialog button listener that dismisses the dialog it belongs to; used by the recharge dialog's
 * cancel button.
 */
package com.tencent.QQLottery.util;

import android.content.DialogInterface;

final class NeutralDismissClickListener implements
        DialogInterface.OnClickListener {
    
    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        _dialog.dismiss();
    }
}
