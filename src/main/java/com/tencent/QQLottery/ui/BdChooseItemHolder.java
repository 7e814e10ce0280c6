/*
 * Pairs the choose screen with an ImageView and two TextViews that callers assign after
 * construction.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class BdChooseItemHolder
{
    final BdChooseActivity activity;
    ImageView image;
    TextView label;
    TextView detail;
    
    BdChooseItemHolder(final BdChooseActivity activity) {
        this.activity = activity;
    }
}
