/*
 * Checks the server for a newer app version and shows an update dialog when one is offered.
 * doInBackground fetches a Record through LotteryApi and returns null on any exception.
 * onPostExecute passes the record to the base class's handleResult. onResultReceived compares the
 * installed versionCode with the record's count and uses the record's name to pick a dialog.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Record;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.LotteryUtil;

final class VersionCheckTask extends NetRequestTask {
	final LotteryMainActivity activity;

    private VersionCheckTask(LotteryMainActivity activity) {
        this.activity = activity;
    }

    private Record loadVersionInfo() {
        try {
            return LotteryApi.fetchVersionInfo(activity.context);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onRequestFailed() {
    }

    @Override
    protected final void onResultReceived(BaseModel basemodel) {
        Record record = (Record) basemodel;
        if (record != null) {
            try {
                // only react when the server offers a newer version code
                if (record.header == null && activity.context.getPackageManager().getPackageInfo(activity.context.getPackageName(), 0).versionCode < record.count) {
                    // A name of 0 uses the main activity's dialog and 1 uses LotteryUtil's dialog;
                    // any other number shows nothing, and a non-numeric name throws and is
                    // printed.
                    switch (Integer.parseInt(record.name)) {
                        case 0:
                            LotteryMainActivity.showUpdateDialog(activity, activity.context, record);
                            return;

                        case 1:
                            LotteryUtil.showUpdateDialog(activity.context, record);
                            break;
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return loadVersionInfo();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Record record = (Record) obj;
        handleResult(activity.context, record);
    }

    VersionCheckTask(LotteryMainActivity lotterymainactivity, byte byte0) {
        this(lotterymainactivity);
    }
}
