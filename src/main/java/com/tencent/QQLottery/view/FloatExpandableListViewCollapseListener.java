/*
 * On any group collapse, calls FloatExpandableListView.collapseFloating on the owning list. The
 * collapsed position grp is not passed on.
 */
package com.tencent.QQLottery.view;

import android.widget.ExpandableListView;

final class FloatExpandableListViewCollapseListener implements ExpandableListView.OnGroupCollapseListener {

    final FloatExpandableListView listView;

    FloatExpandableListViewCollapseListener(FloatExpandableListView floatExpandListView) {
        this.listView = floatExpandListView;
    }

    @Override
    public void onGroupCollapse(int grp) {
        FloatExpandableListView.collapseFloating(listView);
    }

}
