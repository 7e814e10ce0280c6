/*
 * Dialog click listener for JclqSfcBuyActivity with an empty onClick; a click leaves the
 * activity's state untouched.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class JclqSfcDismissListener implements DialogInterface.OnClickListener {
    final JclqSfcBuyActivity activity;

    JclqSfcDismissListener(JclqSfcBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
