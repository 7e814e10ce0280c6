/*
 * Dispatches clicks on the settings rows. Feedback requires login, and an empty userId starts
 * login with request code 1010. Change account always starts login with code 0. Clear user wipes
 * the local user table. Software update shows the installed version and starts UpdateCheckTask.
 * The remaining rows each open their own activity.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.db.UserDbHelper;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

final class SettingClickListener2 implements View.OnClickListener {
    final SettingActivity activity;

    SettingClickListener2(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_feed_back:
                if (!Constants.userId.equals("")) {
                    CommonUtil.launchActivity(this.activity.activity, FeedBackActivity.class);
                    return;
                } else {
                    CommonUtil.startLoginForResult(this.activity.activity, 1010);
                    return;
                }
            case R.id.ll_change_user:
                com.tencent.stat.d.a(this.activity.activity, "set_changeAccount", "");
                CommonUtil.startLoginForResult(this.activity.activity, 0);
                return;
            case R.id.ll_playInfo:
                CommonUtil.launchActivity(this.activity.activity, PlayInfoActivity.class);
                return;
            case R.id.ll_clean_user:
                com.tencent.stat.d.a(this.activity.activity, "set_clearAccount", "");
                Activity context = this.activity.activity;
                UserDbHelper userDbHelper = new UserDbHelper(context);
                // Passing null for the where clause deletes every row in the user table.
                userDbHelper.getWritableDatabase().delete("user", null, null);
                userDbHelper.getWritableDatabase().close();
                userDbHelper.close();
                // The clear-state UI is refreshed only after the delete, so it reflects the
                // emptied table.
                this.activity.refreshClearState();
                CommonUtil.showToast(this.activity.activity, this.activity.activity.getString(R.string.clean_user_done));
                return;
            case R.id.ll_alarm_clock:
                CommonUtil.launchActivity(this.activity.activity, AlarmClockActivity.class);
                return;
            case R.id.ll_soft_update:
                com.tencent.stat.d.a(this.activity.activity, "set_update", "");
                try {
                    // If the package lookup throws, the click ends silently with no toast and no
                    // update check.
                    String versionName = this.activity.activity.getPackageManager().getPackageInfo(this.activity.activity.getPackageName(), 0).versionName;
                    CommonUtil.showToast(this.activity.activity, "当前版本是" + versionName + "\n" + this.activity.activity.getString(R.string.checking_update));
                    // The check runs in the background, and UpdateCheckTask handles its reply.
                    new UpdateCheckTask(this.activity, (byte) 0).execute(new Void[0]);
                    return;
                } catch (Exception e) {
                    return;
                }
            case R.id.ll_about_us:
                CommonUtil.launchActivity(this.activity.activity, AboutUsActivity.class);
                return;
            default:
                return;
        }
    }
}
