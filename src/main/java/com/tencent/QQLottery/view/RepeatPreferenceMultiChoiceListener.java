/*
 * Records dialog checkbox clicks into RepeatPreference.pendingDays. Checking item which stores
 * which + 1, so item 0 stores 1, and unchecking any item stores -1.
 */
package com.tencent.QQLottery.view;

import android.content.DialogInterface;

final class RepeatPreferenceMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final RepeatPreference repeatPreference;

    RepeatPreferenceMultiChoiceListener(RepeatPreference repeatPreference) {
        this.repeatPreference = repeatPreference;
    }

    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        this.repeatPreference.pendingDays[which] = isChecked ? which + 1 : -1;
    }
}
