/*
 * Closes the tips panel of the choose screen for good, using preferences supplied by whoever
 * creates the listener rather than looking them up itself.
 */
package com.tencent.QQLottery.ui.base;

import android.content.SharedPreferences;
import android.view.View;

final class HintClickListener implements View.OnClickListener {
    final DigitalChooseBaseActivity activity;

    private final SharedPreferences prefs;

    HintClickListener(DigitalChooseBaseActivity activity, SharedPreferences prefs) {
        super();
        this.activity = activity;
        this.prefs = prefs;
    }

    /**
     * Hides the hint and stores false under tipsPrefKey. commit writes synchronously.
     */
    public final void onClick(View v) {
        activity.tipsLayout.setVisibility(View.GONE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(activity.tipsPrefKey, false);
        editor.commit();
    }
}
