/*
 * Click handler for one group's header. It removes the floating group, toggles that group between
 * expanded and collapsed, then posts a layout request for the list's parent.
 */
package com.tencent.QQLottery.view;

import android.os.Handler;
import android.view.View;

final class FloatExpandableListViewGroupClickListener implements View.OnClickListener {

    final FloatExpandableListView listView;
    private final int groupPosition;

    FloatExpandableListViewGroupClickListener(FloatExpandableListView floatExpandListView, int groupPosition) {
        this.listView = floatExpandListView;
        this.groupPosition = groupPosition;
    }

    public void onClick(View v) {
        listView.removeFloatingGroup();
        if (listView.isGroupExpanded(groupPosition)) {
            listView.collapseGroup(groupPosition);
        } else {
            listView.expandGroup(groupPosition);
        }
        // A Handler created on the UI thread posts to that thread's queue, so the layout request
        // runs after this click, and the expand or collapse it triggered, have been handled.
        Handler handle = new Handler();
        handle.post(new GroupClickLayoutRunnable(this));
    }
}
