/*
 * Runnable that runs after a preference changes on AlarmSettingActivity; it turns the enabled
 * checkbox on and enables the revert button with black text.
 */
package com.tencent.QQLottery.ui;

import android.preference.Preference;

final class AlarmPreferenceUpdater
    implements Runnable
{
    final AlarmSettingActivity activity;
    private final Preference preference;

    AlarmPreferenceUpdater(AlarmSettingActivity alarmsettingactivity, Preference changedPreference)
    {
        activity = alarmsettingactivity;
        preference = changedPreference;
    }

    @Override
    public final void run()
    {
        // Changing any other preference also switches alarms on, while a change to the enabled
        // checkbox itself keeps the value the user just chose.
        if (preference != activity.enabledPref)
            activity.enabledPref.setChecked(true);
        activity.revertButton.setEnabled(true);
        activity.revertButton.setTextColor(0xff000000);
    }
}
