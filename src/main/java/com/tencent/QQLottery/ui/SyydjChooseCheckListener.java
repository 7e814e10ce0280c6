package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

/**
 * Mirrors each button's checked state into the current bet, keyed by its text, with no limit on the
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
            activity.currentBet.numbers.add(b.getText().toString());
        } else {
            activity.currentBet.numbers.remove(b.getText().toString());
        }
        SyydjChooseActivity.refreshBetInfo(activity);
    }
}
