/*
 * Shows the about page. It sets the title, attaches the phone-call click listener and fills in the
 * installed app's version name.
 */
package com.tencent.QQLottery.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.BaseActivity;

/**
 * 关于我们界面
 */
public class AboutUsActivity extends BaseActivity {
    private TextView titleView;
    /** 版本号 **/
	private TextView versionView;
	/**
	 * Package-visible; the view to which the phone-call listener is attached.
	 */
	TextView phoneCallView;
	
	private View.OnClickListener phoneClickListener = new AboutUsPhoneCallListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_view);
		
		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(getText(R.string.about_us));
		
		phoneCallView = (TextView) findViewById(R.id.tv_phone_call);
		phoneCallView.setOnClickListener(phoneClickListener);
		
		/* 获取版本号 */
		versionView = (TextView) this.findViewById(R.id.tv_version);
		// getPackageInfo may throw; the exception is swallowed, so on failure the version view
		// keeps its layout text.
		try {
			PackageManager manager = getPackageManager();
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			String version = info.versionName;
			versionView.setText("版本号：v" + version);
		} catch (Exception e) {
		}
	}
}
