/*
 * Checks for a newer app version from the settings screen. doInBackground asks LotteryApi for
 * version info and turns any exception into null. onPostExecute hands the record to the inherited
 * handleResult. onResultReceived treats a record with a header as an error reply and shows
 * header.name. Otherwise it compares the installed versionCode with record.count, showing the
 * update dialog when the installed code is lower and a no-update toast otherwise.
 */
package com.tencent.QQLottery.ui;

import android.content.pm.PackageInfo;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Record;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.LotteryUtil;

final class UpdateCheckTask extends NetRequestTask {
    final SettingActivity activity;

    private UpdateCheckTask(SettingActivity settingActivity) {
        super();
        this.activity = settingActivity;
    }

    UpdateCheckTask(SettingActivity settingActivity, byte b) {
        // The byte argument is ignored; this constructor only delegates.
        this(settingActivity);
    }

    private Record doInBackground2() {
        try {
            return LotteryApi.fetchVersionInfo(this.activity.activity);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return doInBackground2();
    }

    @Override
    protected final void onRequestFailed() {
    }

    @Override
    protected final void onResultReceived(BaseModel baseModel) {
        Record record = (Record) baseModel;
        try {
            if (record == null || record.header != null) {
                // When a header is present, its name is shown as the message and no version
                // comparison is made.
                if (record.header != null) {
                    CommonUtil.showToast(this.activity.activity, record.header.name);
                }
            } else {
                PackageInfo packageInfo = this.activity.activity.getPackageManager().getPackageInfo(this.activity.activity.getPackageName(), 0);
                String versionName = packageInfo.versionName;
                // Example: an installed versionCode of 12 against a record.count of 13 opens the
                // dialog. A count of 12 or less shows the current-version toast instead.
                if (packageInfo.versionCode < record.count) {
                    LotteryUtil.showUpdateDialog(this.activity.activity, record);
                } else {
                    CommonUtil.showToast(this.activity.activity, "当前版本是" + versionName + "，" + this.activity.activity.getText(R.string.no_update_tips));
                }
            }
        } catch (Exception e) {
            // Exceptions, including a failed package lookup, are only printed, so the user sees
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        Record record = (Record) result;
        handleResult(this.activity.activity, record);
    }
}
