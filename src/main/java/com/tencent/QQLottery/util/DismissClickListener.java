/*
 * Dialog button listener that closes the dialog it was clicked in by calling dismiss.
 */
package com.tencent.QQLottery.util;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    
    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        _dialog.dismiss();
    }
}
