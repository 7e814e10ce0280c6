/*
 * Click handler on the lottery screen that opens SettingActivity through
 * CommonUtil.launchActivity, using the activity's context field.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.util.CommonUtil;

final class SettingClickListener implements View.OnClickListener {
	final LotteryCaiZhongActivity activity;

    SettingClickListener(LotteryCaiZhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CommonUtil.launchActivity(activity.context, SettingActivity.class);
    }
}
