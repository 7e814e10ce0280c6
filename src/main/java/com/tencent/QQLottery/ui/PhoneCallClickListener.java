/*
 * Starts a phone call to the number shown in phoneCallView when the view with id tv_phone_call is
 * clicked; other ids are ignored.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tencent.QQLottery.R;

final class PhoneCallClickListener implements View.OnClickListener {
	final AboutUsActivity activity;

	PhoneCallClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_phone_call:
			String phoneUrl = activity.phoneCallView.getText().toString();
			// ACTION_CALL dials at once instead of opening the dialer, and Android requires the
			// CALL_PHONE permission for it.
			Intent intent = new Intent(
					Intent.ACTION_CALL, Uri.parse("tel:" + phoneUrl));//调用拨号功能
			activity.activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
