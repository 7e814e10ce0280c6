/*
 * Posted by the group click listener to request a layout on the list's parent. The parent is cast
 * to FrameLayout, so any other parent type makes the cast throw.
 */
package com.tencent.QQLottery.view;

import android.widget.FrameLayout;

/**
 * 请求父 FrameLayout 重新布局
 */
final class GroupClickLayoutRunnable implements Runnable {
    final FloatExpandableListViewGroupClickListener clickListener;

    GroupClickLayoutRunnable(FloatExpandableListViewGroupClickListener floatExpandableListViewGroupClickListener) {
        this.clickListener = floatExpandableListViewGroupClickListener;
    }

    public void run() {
        ((FrameLayout) clickListener.listView.getParent()).requestLayout();
    }
}
