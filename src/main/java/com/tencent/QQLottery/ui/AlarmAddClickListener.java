/*
 * Handles clicks on the alarm clock screen. A click on the add-alarm row opens
 * AlarmSettingActivity from the activity's context, and a click from any other view id does
 * nothing.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.CommonUtil;

final class AlarmAddClickListener implements View.OnClickListener {
    final AlarmClockActivity activity;

    AlarmAddClickListener(AlarmClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_alarm:
                CommonUtil.launchActivity(this.activity.context, AlarmSettingActivity.class);
                return;
            default:
                return;
        }
    }
}
