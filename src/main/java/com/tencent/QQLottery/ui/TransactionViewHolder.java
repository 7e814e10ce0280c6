/*
 * Holds the four child views of one transaction row so that TransactionAdapter.getView can reuse
 * them from the view tag instead of looking them up again.
 */
package com.tencent.QQLottery.ui;

import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class TransactionViewHolder {

    TextView timeView;
    TextView typeView;
    TextView moneyView;
    ImageView iconView;

    final ArrayAdapter adapter;

    TransactionViewHolder(ArrayAdapter adapter) {
        this.adapter = adapter;
    }

}
