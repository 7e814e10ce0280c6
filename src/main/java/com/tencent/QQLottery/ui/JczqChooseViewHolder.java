/*
 * Bundles the owning JczqChooseActivity with the text, image, divider and container views of one
 * choose row. The constructor sets only the activity, so every view field stays null until it is
 * assigned.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class JczqChooseViewHolder {
    final JczqChooseActivity activity;
    TextView bonusText;
    LinearLayout bqspfContainer;
    LinearLayout bfContainer;
    TextView countText;
    View divider;
    LinearLayout hhContainer;
    TextView hintText;
    ImageView arrowIcon;
    TextView oddsText;
    LinearLayout rqspfContainer;
    TextView stakeText;
    TextView statusText;
    TextView summaryText;
    TextView titleText;
    LinearLayout zjqContainer;
    LinearLayout spfContainer;

    JczqChooseViewHolder(JczqChooseActivity activity) {
        this.activity = activity;
    }
}
