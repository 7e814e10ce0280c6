/*
 * Pairs the choose screen with one Button that callers assign after construction.
 */
package com.tencent.QQLottery.ui;

import android.widget.Button;

final class BdChooseButtonHolder
{
    final BdChooseActivity activity;
    Button button;
    
    BdChooseButtonHolder(final BdChooseActivity activity) {
        this.activity = activity;
    }
}
