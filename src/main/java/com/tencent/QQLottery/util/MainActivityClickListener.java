/*
 * Dialog button listener that starts LotteryMainActivity from the activity given at construction,
 * using a plain intent with no extra flags.
 */
package com.tencent.QQLottery.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.tencent.QQLottery.ui.LotteryMainActivity;

final class MainActivityClickListener implements DialogInterface.OnClickListener {
    
    private final Activity activity;
    
    MainActivityClickListener(Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        CommonUtil.launchActivity(activity, LotteryMainActivity.class);
    }
}
