/*
 * Routes clicks on the alarm settings screen's buttons to the activity. Submit saves the alarm and
 * closes the screen, delete opens a confirmation dialog, and revert reloads the stored alarm into
 * the form.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class AlarmSettingClickListener implements View.OnClickListener {
    final AlarmSettingActivity activity;

    AlarmSettingClickListener(AlarmSettingActivity alarmSettingActivity) {
        this.activity = alarmSettingActivity;
    }

    @Override
    public final void onClick(View in) {
        switch (in.getId()) {
            case R.id.btn_alarm_submit:
                this.activity.saveAlarm();
                this.activity.finish();
                break;
            case R.id.btn_alarm_delete:
                this.activity.showDeleteDialog();
                break;
            case R.id.btn_alarm_revert:
                // repeatChanged is true only while loadAlarm runs and is reset right after, so any
                // code reading it during the reload sees the flag raised.
                this.activity.repeatChanged = true;
                this.activity.loadAlarm(this.activity.alarm);
                this.activity.repeatChanged = false;
                this.activity.revertButton.setEnabled(false);
                this.activity.revertButton.setTextColor(-7829368);
                break;
        }
    }
}
