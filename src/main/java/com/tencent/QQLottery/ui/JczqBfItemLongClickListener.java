/*
 * On a long press of a list row, passes the row's position to
 * JczqBfBuyActivity.showDeleteItemDialog.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

final class JczqBfItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final JczqBfBuyActivity activity;

    JczqBfItemLongClickListener(JczqBfBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
        JczqBfBuyActivity.showDeleteItemDialog(this.activity, pos);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
