/*
 * Holds the logo, money, state, time and type views of one list row, together with the
 * BettingListAdapter that built it.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class BettingRowHolder {
    final BettingListAdapter adapter;
    ImageView logoView;
    TextView moneyText;
    TextView stateText;
    TextView timeText;
    TextView typeText;

    BettingRowHolder(BettingListAdapter adapter) {
        this.adapter = adapter;
    }
}
