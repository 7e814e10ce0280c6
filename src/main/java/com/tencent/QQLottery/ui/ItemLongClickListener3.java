package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long-pressing a row of the list asks through the activity's dialog whether to delete the match
 * at that position.
 */
final class ItemLongClickListener3 implements AdapterView.OnItemLongClickListener {
    final JczqHhBuyActivity activity;

    ItemLongClickListener3(JczqHhBuyActivity jczqHhBuyActivity) {
        activity = jczqHhBuyActivity;
    }

    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        JczqHhBuyActivity.showDeleteItemDialog(activity, i);
        // Returning false leaves the long press unconsumed, so a normal click handler may still
        // fire.
        return false;
    }
}
