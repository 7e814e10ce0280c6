package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

/**
 * Mirrors each button's checked state into selectedBalls, keyed by its text, with no limit on the
 * count.
 */
final class SyydjChooseCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SyydjChooseActivity activity;

    SyydjChooseCheckListener(SyydjChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton b, boolean checked) {
        if (checked) {
            activity.selection.selectedBalls.add(b.getText().toString());
        } else {
            activity.selection.selectedBalls.remove(b.getText().toString());
        }
        activity.updateSelectionInfo();
    }
}
