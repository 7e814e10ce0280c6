/*
 * Holds the five views of one list row, so HemaiListAdapter.getView can rebind a recycled row
 * without calling findViewById again.
 */
package com.tencent.QQLottery.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

final class HemaiRowHolder {
    final HemaiListAdapter adapter;
    TextView organizerView;
    TextView playTypeView;
    TextView progressView;
    TextView totalMoneyView;
    LinearLayout winsLayout;

    HemaiRowHolder(HemaiListAdapter adapter) {
        this.adapter = adapter;
    }
}
