/*
 * Settings menu whose rows are all routed to one shared click listener. On each resume it
 * refreshes two things: whether the clear-accounts row is enabled, from the users stored through
 * UserDao, and the login label, from Constants.userId. A successful return from the request coded
 * 1010 opens FeedBackActivity.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.db.UserDao;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

public class SettingActivity extends BaseActivity
{

	private LinearLayout changeUserLayout;
	private LinearLayout cleanUserLayout;
	private LinearLayout softUpdateLayout;
	private LinearLayout feedBackLayout;
	private LinearLayout aboutUsLayout;
	private LinearLayout playInfoLayout;
	private LinearLayout alarmClockLayout;

	private ImageView clearImage;
	private TextView clearText;
	private TextView userLoginText;
	/**
	 * Request code matched in onActivityResult; FeedBackActivity is opened only for this code.
	 */
	private final int feedBackRequestCode = 1010;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_view);

		userLoginText = (TextView)this.findViewById(R.id.tv_userlogin);
		changeUserLayout = (LinearLayout)this.findViewById(R.id.ll_change_user);
		cleanUserLayout = (LinearLayout)this.findViewById(R.id.ll_clean_user);
		softUpdateLayout = (LinearLayout)this.findViewById(R.id.ll_soft_update);
		feedBackLayout = (LinearLayout)this.findViewById(R.id.ll_feed_back);
		aboutUsLayout = (LinearLayout)this.findViewById(R.id.ll_about_us);
		alarmClockLayout = (LinearLayout)this.findViewById(R.id.ll_alarm_clock);

		// All seven rows share clickListener, which tells them apart by their view.
		changeUserLayout.setOnClickListener(clickListener);
		cleanUserLayout.setOnClickListener(clickListener);
		softUpdateLayout.setOnClickListener(clickListener);
		feedBackLayout.setOnClickListener(clickListener);
		aboutUsLayout.setOnClickListener(clickListener);
		alarmClockLayout.setOnClickListener(clickListener);

		playInfoLayout = (LinearLayout)this.findViewById(R.id.ll_playInfo);
		playInfoLayout.setOnClickListener(clickListener);

		clearImage = (ImageView)findViewById(R.id.set_item_clearimg);
		clearText = (TextView)findViewById(R.id.set_item_cleartv);
	}

	/**
	 * With no stored users, the clear row is made unclickable and is shown with the disabled
	 * background, icon and lighter text color. Otherwise it is enabled and shown with the normal
	 * ones.
	 */
	final void refreshClearState()
	{
		if(UserDao.getAllUsers(this.activity).size() <= 0)
		{
			cleanUserLayout.setClickable(false);
			cleanUserLayout.setBackgroundResource(R.drawable.selector_setting_itemdisable_background);
			clearImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.set_clear_disable));
			clearText.setTextColor(activity.getResources().getColor(R.color.txt_middle));

		}
		else
		{
			cleanUserLayout.setClickable(true);
			cleanUserLayout.setBackgroundResource(R.drawable.selector_setting_clear_background);
			clearImage.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.set_clearaccount));
			clearText.setTextColor(activity.getResources().getColor(R.color.txt_deep));
		}
	}

	/**
	 * Created during construction, before onCreate runs, so the listener exists when the rows are
	 * bound.
	 */
	private View.OnClickListener clickListener = new SettingClickListener2(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is acted on, and within it only the feedback request code; every other
		// pair is ignored.
		switch(resultCode)
		{
		case Activity.RESULT_OK:
			switch(requestCode)
			{
			case feedBackRequestCode:
				CommonUtil.launchActivity(activity, FeedBackActivity.class);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Re-checked on every resume, so clearing or adding accounts elsewhere shows here on
		// return.
		refreshClearState();
		// An empty userId counts as logged out. The label then offers logging in, and otherwise
		// offers switching to another user.
		if(!Constants.userId.equals(""))
		{
			userLoginText.setText("换个用户登录");
		}
		else
			userLoginText.setText("登录");
	}


}
