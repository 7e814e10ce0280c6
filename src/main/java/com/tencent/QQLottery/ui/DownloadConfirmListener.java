/*
 * Dialog confirm handler that builds an ApkUpdater from the given notice's noticeContent and runs
 * it on a background ApkDownloadTask.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.tencent.QQLottery.model.Notification2;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    final LotteryMainActivity activity;
    private final Context context;
    private final Notification2 versionInfo;

    DownloadConfirmListener(LotteryMainActivity activity, Context context, Notification2 versionInfo) {
        this.activity = activity;
        this.context = context;
        this.versionInfo = versionInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApkUpdater apkUpdater = new ApkUpdater(context, versionInfo.noticeContent);
        new ApkDownloadTask(apkUpdater).execute(new Void[0]);
        // The dialog is closed right after the task starts, because execute returns without
        // waiting for the download to finish.
        dialog.dismiss();
    }
}
