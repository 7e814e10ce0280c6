/*
 * Dialog button listener whose click does nothing beyond the dialog's default dismissal, even
 * though it holds a reference to ApkUpdater.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class DialogCancelListener2 implements DialogInterface.OnClickListener {
    final ApkUpdater owner;

    DialogCancelListener2(ApkUpdater apkUpdater) {
        this.owner = apkUpdater;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
