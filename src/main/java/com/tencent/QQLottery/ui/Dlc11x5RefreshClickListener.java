/*
 * Toggles the owning 11-choose-5 screen's play popup on every click, through the static
 * togglePlayPopup.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * 十一选五刷新事件监听器。
 */
final class Dlc11x5RefreshClickListener implements View.OnClickListener {

    final Dlc11x5ChooseActivity activity;

    Dlc11x5RefreshClickListener(final Dlc11x5ChooseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        Dlc11x5ChooseActivity.togglePlayPopup(activity);
    }
}
