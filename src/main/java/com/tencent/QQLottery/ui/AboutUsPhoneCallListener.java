/*
 * Dials the number shown on the About Us screen: a click on the phone view reads that view's text
 * and starts a call intent through the activity's context, while clicks from any other view id are
 * ignored.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tencent.QQLottery.R;

/**
 * [点击拨打电话]Listener类
 */
final class AboutUsPhoneCallListener implements android.view.View.OnClickListener
{
	final AboutUsActivity activity;

	AboutUsPhoneCallListener(final AboutUsActivity FromabousActivity)
	{
		super();
		activity = FromabousActivity;
	}

	@Override
	public final void onClick(View v)
	{
		
		switch(v.getId()){
		case R.id.tv_phone_call:
			
			String phoneNumber = activity.phoneCallView.getText().toString();
			
			Intent intent2 = new Intent("android.intent.action.CALL",
					Uri.parse("tel:" + phoneNumber));
			activity.context.startActivity(intent2);
			
			
			break;
		}
		
	}
}
