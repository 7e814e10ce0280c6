/*
 * Rebuilds the lotto choose screen's views on any click by calling the owner's initViews.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * 大乐透选号页按钮点击事件监听器。
 */
final class DltChooseActionClickListener implements View.OnClickListener {

    final DltChooseActivity activity;

    DltChooseActionClickListener(final DltChooseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        activity.initViews();
    }

}
