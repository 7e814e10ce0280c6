/*
 * Multi-choice dialog listener that records picks in repeatPreference.pendingDays. A checked item
 * stores its 1-based position, so item 2 stores 3, and an unchecked item stores -1.
 */
package com.tencent.QQLottery.view;

import android.content.DialogInterface;

final class RepeatChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final RepeatPreference repeatPreference;

    RepeatChoiceListener(RepeatPreference preference) {
        repeatPreference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked) {
            repeatPreference.pendingDays[which] = which + 1;
        } else {
            repeatPreference.pendingDays[which] = -1;
        }
    }
}
