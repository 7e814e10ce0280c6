package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

final class JclqSfcItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final JclqSfcBuyActivity activity;

    JclqSfcItemLongClickListener(JclqSfcBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
        // Hands the row position to confirmDeleteItem. Returning false leaves the long press unconsumed.
        JclqSfcBuyActivity.confirmDeleteItem(this.activity, pos);
        return false;
    }
}
