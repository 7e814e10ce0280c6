/*
 * Checks for an app update from the settings screen. doInBackground fetches a Notification2
 * through LotteryApi, and onPostExecute passes it to the inherited handleResult. onSuccess
 * compares the installed versionCode with the notice's noticeType. A larger noticeType opens the
 * upgrade dialog, and otherwise a toast shows the current version name with the no-update text. A
 * notice carrying a noticeIssue toasts that issue's name instead.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.Notification2;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

final class VersionCheckTask2 extends NetworkResultTask {
    final SettingActivity settingActivity;

    private VersionCheckTask2(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    // The byte parameter only gives other classes access to the private constructor.
    VersionCheckTask2(SettingActivity settingActivity, byte b) {
        this(settingActivity);
    }

    /**
     * Any exception from the version call is swallowed and becomes null, so a failure reaches
     * onPostExecute as a null result.
     */
    private Notification2 fetchVersion() {
        try {
            return LotteryApi.checkVersion((Context) this.settingActivity.activity);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Empty, so the user sees nothing when the check fails.
     */
    @Override
    protected final void onFailure() {
    }

    @Override
    protected final void onSuccess(ModelBase modelBase) {
        Notification2 notification2 = (Notification2) modelBase;
        try {
            // A null notice, or one with a noticeIssue, skips the version comparison. Only the
            // non-null issue case shows a toast; a null notice does nothing.
            if (notification2 == null || notification2.noticeIssue != null) {
                if (notification2 != null && notification2.noticeIssue != null) {
                    Tools.showToast(this.settingActivity.activity, notification2.noticeIssue.issueName);
                    return;
                }
                return;
            }
            PackageInfo packageInfo = this.settingActivity.activity.getPackageManager().getPackageInfo(this.settingActivity.activity.getPackageName(), 0);
            String str = packageInfo.versionName;
            // noticeType is treated as the newest version code. For example, an installed
            // versionCode of 12 against a noticeType of 13 shows the upgrade dialog, while an
            // installed 13 or higher shows the up-to-date toast.
            if (packageInfo.versionCode < notification2.noticeType) {
                LotteryUtils.showUpgradeDialog(this.settingActivity.activity, notification2);
            } else {
                Tools.showToast(this.settingActivity.activity, "当前版本是" + str + "，" + this.settingActivity.activity.getText(R.string.no_update_tips));
            }
        } catch (Exception e) {
            // A package lookup failure, or any error while showing the dialog or toast, is only
            // logged.
            e.printStackTrace();
        }
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        return fetchVersion();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Notification2 notification2 = (Notification2) obj;
        handleResult(this.settingActivity.activity, notification2);
    }
}
