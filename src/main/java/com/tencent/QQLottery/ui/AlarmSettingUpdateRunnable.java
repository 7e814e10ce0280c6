/*
 * Marks an alarm setting as changed. Unless the changed preference is enabledPref itself,
 * enabledPref is checked, and revertButton is enabled either way.
 */
package com.tencent.QQLottery.ui;

import android.preference.Preference;

final class AlarmSettingUpdateRunnable
        implements Runnable
{
    final AlarmSettingActivity activity;
    private final Preference preference;

    AlarmSettingUpdateRunnable(AlarmSettingActivity paramAlarmSettingActivity, Preference paramPreference)
    {
        this.activity = paramAlarmSettingActivity;
        this.preference = paramPreference;
    }

    @Override
    public final void run()
    {
        if (this.preference != this.activity.enabledPref)
            this.activity.enabledPref.setChecked(true);
        this.activity.revertButton.setEnabled(true);
        // 0xff000000 is ARGB with full alpha and zero red, green and blue, so the button text
        // becomes opaque black.
        this.activity.revertButton.setTextColor(0xff000000);
    }
}
