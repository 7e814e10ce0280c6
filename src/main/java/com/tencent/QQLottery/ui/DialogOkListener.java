/*
 * Dialog button listener that forwards every click, whichever button was pressed, to
 * ApkUpdater.openMarket for the owning updater.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class DialogOkListener implements DialogInterface.OnClickListener {
    final ApkUpdater owner;

    DialogOkListener(ApkUpdater apkUpdater) {
        this.owner = apkUpdater;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ApkUpdater.openMarket(this.owner);
    }
}
