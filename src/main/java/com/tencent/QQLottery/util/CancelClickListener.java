/*
 * Dialog button listener with an empty click handler, for buttons that need no action of their
 * own.
 */
package com.tencent.QQLottery.util;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
   
    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
    }
}
