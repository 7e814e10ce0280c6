/*
 * Mirrors blue-ball checkbox changes into the lotto choose screen's backZone, keyed by each
 * checkbox's label text, and recounts bets after each change.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

/**
 * 大乐透选号页蓝球选中事件监听器。
 */
final class DltChooseBlueCheckedListener implements
        CompoundButton.OnCheckedChangeListener {

    final DltChooseActivity activity;

    DltChooseBlueCheckedListener(final DltChooseActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(final CompoundButton buttonView,
            final boolean isChecked) {
        if (isChecked) {
            activity.selection.backZone.add(buttonView.getText()
                    .toString());
        } else {
            activity.selection.backZone.remove(buttonView.getText()
                    .toString());
        }
        // updateBets runs on checks and unchecks alike, so the bet count follows every change.
        activity.updateBets();
    }

}
