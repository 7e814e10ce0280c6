/*
 * A dialog button listener that, when clicked, opens LotteryMainActivity from the activity given
 * at construction, via Tools.launchActivity.
 */
package com.tencent.QQLottery.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.tencent.QQLottery.ui.LotteryMainActivity;

/**
 * 功能：回到主页面监听器。
 * 
 */
final class MainPageClickListener implements DialogInterface.OnClickListener{

	private final Activity activity;//activity对象
	
	MainPageClickListener(Activity _activity){
		activity = _activity;
	}
	/**
	 * 功能：确定按钮。
	 * @param  dialog 对话框
	 * @param  which 对话框选择项
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {						
		// which is ignored, so any button wired to this listener does the same thing.
		Tools.launchActivity(activity, LotteryMainActivity.class);								
	}				
}
