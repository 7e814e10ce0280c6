/*
 * Confirm-button handler for the update dialog. On click it starts an ApkDownloadTask wrapping an
 * ApkUpdater, built from the context and the version record's code, and then dismisses the dialog.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.tencent.QQLottery.model.Record;

final class DownloadConfirmClickListener implements android.content.DialogInterface.OnClickListener {
	final LotteryMainActivity activity;
    private final Context context;
    /**
     * Version record from the update check; only its code field is read here.
     */
    private final Record versionInfo;

    DownloadConfirmClickListener(LotteryMainActivity lotterymainactivity, Context context1, Record record) {
        activity = lotterymainactivity;
        context = context1;
        versionInfo = record;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        (new ApkDownloadTask(new ApkUpdater(context, versionInfo.code))).execute(new Void[0]);
        dialoginterface.dismiss();
    }
}
