/*
 * Keeps the back-zone selection in step with a ball check box: a check adds the box's text, an
 * uncheck removes it, and the bet count is then refreshed either way.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class BlueBallCheckListener implements CompoundButton.OnCheckedChangeListener {
    final DltChooseActivity activity;
    BlueBallCheckListener(DltChooseActivity dlgActivity) {
        this.activity = dlgActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        if (isChecked) {
            activity.selection.backZone.add(v.getText().toString());
        } else {
            activity.selection.backZone.remove(v.getText().toString());
        }

        activity.updateBets();
    }
}
