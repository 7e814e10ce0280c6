/*
 * Toggles the lotto buy page's add-on checkbox on each click. Changing the checked state fires any
 * change listener set on that checkbox.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * 大乐透投注选项切换时的事件监听器。
 */
final class DltBuyToggleClickListener implements View.OnClickListener {

    final DltBuyActivity activity;

    DltBuyToggleClickListener(final DltBuyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        activity.addCheckBox.setChecked(!activity.addCheckBox.isChecked());
    }

}
