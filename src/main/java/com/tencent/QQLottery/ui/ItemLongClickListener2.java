/*
 * Long-press handler for the JczqBuyActivity list that asks the activity to show its delete dialog
 * for the pressed position.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener2 implements AdapterView.OnItemLongClickListener {
    final JczqBuyActivity activity;

    ItemLongClickListener2(JczqBuyActivity jczqBuyActivity) {
        this.activity = jczqBuyActivity;
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        JczqBuyActivity.showDeleteItemDialog(this.activity, i);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
