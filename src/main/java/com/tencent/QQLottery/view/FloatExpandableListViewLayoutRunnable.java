/*
 * Runnable that asks the list's parent to lay out again; getParent() must be non-null when it
 * runs.
 */
package com.tencent.QQLottery.view;

/**
 * 请求父布局重新布局
 */
final class FloatExpandableListViewLayoutRunnable implements Runnable {
    final FloatExpandableListView listView;

    FloatExpandableListViewLayoutRunnable(FloatExpandableListView floatExpandableListView) {
        this.listView = floatExpandableListView;
    }

    public void run() {
        listView.getParent().requestLayout();
    }
}
