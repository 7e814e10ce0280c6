package com.tencent.QQLottery.ui;

import android.widget.Button;
import android.widget.TextView;

/**
 * Holds the name view and delete button of one inflated popup row, so a reused row skips
 * findViewById.
 */
final class AccountViewHolder {
    final AccountListAdapter adapter;
    Button deleteButton;
    TextView nameView;

    AccountViewHolder(AccountListAdapter accountlistadapter) {
        adapter = accountlistadapter;
    }
}
