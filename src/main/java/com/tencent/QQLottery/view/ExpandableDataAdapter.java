/*
 * Base for expandable list adapters that also report a page count and a tab count.
 */
package com.tencent.QQLottery.view;

import android.widget.BaseExpandableListAdapter;

public abstract class ExpandableDataAdapter extends BaseExpandableListAdapter {
    public abstract int getPageCount();

    public abstract int getTabCount();
}
