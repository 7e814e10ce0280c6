/*
 * Dispatches clicks on the main activity's menu items by view id: login, lucky number picker, app
 * recommendations, activity center, update check, feedback, logout, the settings panel and its
 * entries. Each case launches another screen, starts a login request with its own request code, or
 * changes views and globals on LotteryMainActivity directly. Login state is read from
 * AppConstants.userId and AppConstants.loginInvalid.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.db.UserDao;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

/**
 * 通用处理事件
 * 
 */
final class ViewClickHandler implements View.OnClickListener {
	final LotteryMainActivity activity;

	ViewClickHandler(LotteryMainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_icon:
		case R.id.login_name:
			// A logged-in user goes to login with request code 0 to switch accounts; otherwise
			// login with code 10 starts only when access$1800 returns false.
			if (Tools.isNotEmpty(AppConstants.userId)
					&& !AppConstants.loginInvalid) {
				com.tencent.stat.d.a(
						activity.activity, "set_changeAccount",
						"");
				// 已登录账户，跳转到登陆界面
				Tools.startLoginForResult(activity.activity, 0);
			} else {
				if (!LotteryMainActivity
						.access$1800(activity,
								activity.activity,
								"0")) {
					Tools.startLoginForResult(
							activity.activity, 10);
				}
			}
			break;
		case R.id.ll_Lucky_choose_num:
			Tools.launchActivity(activity.activity,
					LuckyChooseNumActivity.class);
			// Build.VERSION.SDK is the API level as a string; overridePendingTransition exists
			// from API level 5 on.
			if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 5)
				activity.overridePendingTransition(
						R.anim.lucky_right_in,
						R.anim.slid_left_out);
			break;
		case R.id.ll_app_advice:
			Intent appInfo = new Intent(activity.activity,
					InfoConActivity.class);
			appInfo.putExtra("infourl",
					"http://m.lottery.example/m/user/apprecommendandroid.shtml");
			// webviewnum "3" is passed along with the recommendation page URL.
			appInfo.putExtra("webviewnum", "3");
			activity.activity.startActivity(appInfo);
			break;
		case R.id.ll_activitycenter:
			// pendingLogin is set before the launch, and the new-badge icon is hidden once the
			// center has been opened.
			activity.pendingLogin = true;
			Tools.launchActivity(activity.activity,
					ActiveCenterActivity.class);
			activity.activityNewIcon
					.setVisibility(View.GONE);
			break;
		case R.id.ll_soft_update:
			// 检查应用程序版本更新
			com.tencent.stat.d.a(activity.activity, "set_update",
					"");
			try {
				// Reads the installed versionName for the toast; if this throws, the exception is
				// swallowed and no VersionCheckTask starts.
				String versionName = activity.activity
						.getPackageManager().getPackageInfo(
								activity.activity
										.getPackageName(),
								0).versionName;
				Tools.showToast(
						activity.activity,
						"当前版本是"
								+ versionName
								+ "\n"
								+ activity.activity
										.getString(R.string.checking_update));
				new VersionCheckTask(activity, (byte) 0)
						.execute(new Void[0]);
			} catch (Exception e) {
			}
			break;
		case R.id.ll_feedback:// 意见反馈
			// An empty userId sends the user to login with request code 1010 instead of opening
			// feedback.
			if (!AppConstants.userId.equals("")) {
				Tools.launchActivity(activity.activity,
						FeedBackActivity.class);
			} else {
				Tools.startLoginForResult(
						activity.activity, 1010);
			}
			break;
		case R.id.ll_loginout:// 退出登录
			com.tencent.stat.d.a(activity.activity, "loginout",
					"");
			// Globals are reset first, then the menu views are set back to the logged-out state.
			LotteryUtils.resetGlobals();
			activity.loginOutLayout.setVisibility(View.GONE);
			activity.loginNameView.setText("立即登录");
			LotteryMainActivity.access$1200(activity.activity);
			activity.loginIcon.setImageDrawable(activity
					.getResources().getDrawable(
							R.drawable.img_user_def));
			Tools.showToast(activity.activity, "成功退出账户");
			break;

		case R.id.ll_setting:
			// 设置
			if (activity.settingContentLayout
					.getVisibility() == View.GONE) {
				activity.settingContentLayout
						.setVisibility(View.VISIBLE);
				activity.settingBgIcon
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										R.drawable.icon_dragup));

			} else {
				activity.settingContentLayout
						.setVisibility(View.GONE);
				activity.settingBgIcon
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										R.drawable.icon_dragdown));
			}
			break;
		case R.id.tv_clear_historylogininfo:
			// 清除登录记录
			com.tencent.stat.d.a(activity.activity,
					"set_clearAccount", "");
			// Removes the stored login history through UserDao, then confirms with a toast.
			UserDao.clearUsers(activity.activity);
			Tools.showToast(
					activity.activity,
					activity.activity
							.getString(R.string.clean_user_done));
			break;
		case R.id.tv_buy_notice_setting:// 购彩提醒设置

			Tools.launchActivity(activity.activity,
					AlarmClockActivity.class);
			break;
		case R.id.tv_play_info:// 玩法说明
			Tools.launchActivity(activity.activity,
					PlayInfoActivity.class);
			break;
		case R.id.tv_about:// 关于
			Tools.launchActivity(activity.activity,
					AboutUsActivity.class);
			break;
		}
	}
}
