/*
 * Opens the screen chosen by a tapped notice or advertisement. The view's tag holds the
 * ContactBase built by ActivityInfoTask, where contactPhone carries the server type and
 * contactMail its target. Type 3 opens a web page at the contactMail URL with login parameters
 * appended. Type 4 reads contactMail as a code from 1 to 21 that names a betting screen or another
 * page. Any other type, or an empty contactPhone, does nothing.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.QQLottery.model.ContactBase;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动/广告条目点击事件监听
 */
final class LotteryItemClickListener2 implements View.OnClickListener {
	final LotteryCaiZhongActivity activity;

	LotteryItemClickListener2(LotteryCaiZhongActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent;
		ContactBase data = (ContactBase) v.getTag();
		// When non-empty, contactPhone must be a numeric string, because it is parsed as an int.
		if (Tools.isNotEmpty(data.contactPhone)) {
			int type = Integer.parseInt(data.contactPhone);
			if (type == 3) {
				intent = new Intent(activity.activity,
						InfoConActivity.class);
				// webviewnum "0" is passed to InfoConActivity together with the URL.
				intent.putExtra("infourl", Tools.appendLoginParams(data.contactMail));
				intent.putExtra("webviewnum", "0");
				activity.activity.startActivity(intent);
			} else if (type == 4) {
				if (Tools.isNotEmpty(data.contactMail)) {
					// Each handled code returns, so only an empty contactMail or an unknown code
					// reaches the toast below; codes 18 and 19 show the same toast directly.
					switch (Integer.parseInt(data.contactMail)) {
					case 1:
						Tools.launchActivity(activity.activity,
								SsqChooseActivity.class);
						return;
					case 2:
						Tools.launchActivity(activity.activity,
								DltChooseActivity.class);
						return;
					case 3:
						Tools.launchActivity(activity.activity,
								JczqChooseActivity.class);
						return;
					case 4:
						Tools.launchActivity(activity.activity,
								JclqChooseActivity.class);
						return;
					case 5:
						Tools.launchActivity(activity.activity,
								Gd11x5ChooseActivity.class);
						return;
					case 6:
						Tools.launchActivity(activity.activity,
								K3ChooseActivity.class);
						return;
					case 7:
						Tools.launchActivity(activity.activity,
								Fc3dChooseActivity.class);
						return;
					case 8:
						Tools.launchActivity(activity.activity,
								Kl10fChooseActivity.class);
						return;
					case 9:
						Tools.launchActivity(activity.activity,
								QxcChooseActivity.class);
						return;
					case 10:
						// jumpToMain is set before the launch so that LotteryMainActivity can read
						// it when it starts.
						AppConstants.jumpToMain = true;
						Tools.launchActivity(activity.activity,
								LotteryMainActivity.class);
						return;
					case 11:
						// The list holds betmid first and title second, under the key
						// "ouguanparams".
						List<String> list = new ArrayList<String>();
						list.add(data.contactAddress);
						list.add(data.contactRemark);
						Tools.launchActivityWithList(activity.activity,
								OuGuanActivity.class, "ouguanparams",
								list);
						return;
					case 12:
						Tools.launchActivity(activity.activity,
								Pl3ChooseActivity.class);
						return;
					case 13:
						Tools.launchActivity(activity.activity,
								Pl5ChooseActivity.class);
						return;
					case 14:
						Tools.launchActivity(activity.activity,
								Jk3Activity.class);
						return;
					case 15:
						Tools.launchActivity(activity.activity,
								SyydjChooseActivity.class);
						return;
					case 16:
						Tools.launchActivity(activity.activity,
								Dlc11x5ChooseActivity.class);
						return;
					case 17:
						Tools.launchActivity(activity.activity,
								BdChooseActivity.class);
						return;
					case 18:
						Tools.showToast(activity.activity, "暂不支持!");
						return;
					case 19:
						Tools.showToast(activity.activity, "暂不支持!");
						return;
					case 20:
						Tools.launchActivity(activity.activity,
								MyRechargeActivity.class);
						return;
					case 21:
						Tools.launchActivity(activity.activity,
								ActiveCenterActivity.class);
						return;
					default:
						break;
					}

				}
				// Reached for type 4 when contactMail is empty or its code is outside 1 to 21.
				Tools.showToast(activity.activity, "暂不支持!");
			}
		}
	}
}
