/*
 * Holds the two team-name TextViews and the result container of one JclqSfcResultAdapter row, so
 * recycled rows skip findViewById.
 */
package com.tencent.QQLottery.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ResultItemViewHolder {
    public TextView guestName;
    public TextView hostName;
    final JclqSfcBuyActivity activity;
    public LinearLayout resultLayout;

    /**
     * The byte argument is unused; it only leads to the private constructor.
     */
    ResultItemViewHolder(JclqSfcBuyActivity activity, byte b) {
        this(activity);
    }

    private ResultItemViewHolder(JclqSfcBuyActivity activity) {
        this.activity = activity;
    }
}
