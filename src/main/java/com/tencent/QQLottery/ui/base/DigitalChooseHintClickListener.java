/*
 * Click handler that hides the activity's tips layout and stores false under the activity's
 * tipsPrefKey in the given preferences.
 */
package com.tencent.QQLottery.ui.base;

import android.content.SharedPreferences;
import android.view.View;

final class DigitalChooseHintClickListener implements View.OnClickListener {
    final DigitalChooseBaseActivity activity;
    private final SharedPreferences preferences;

    DigitalChooseHintClickListener(DigitalChooseBaseActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View v) {
        // 8 is View.GONE, so the layout also stops taking space.
        this.activity.tipsLayout.setVisibility(8);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean(activity.tipsPrefKey, false);
        // commit writes synchronously, on the thread handling the click.
        editor.commit();
    }
}
