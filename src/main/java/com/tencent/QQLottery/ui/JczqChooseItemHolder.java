/*
 * Holds an ImageView and three TextView references for a JczqChooseActivity; it only stores fields
 * and has no behavior.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class JczqChooseItemHolder {
    final JczqChooseActivity activity;
    ImageView imageView;
    TextView subtitleText;
    TextView titleText;
    TextView valueText;

    JczqChooseItemHolder(JczqChooseActivity jczqChooseActivity) {
        activity = jczqChooseActivity;
    }
}
