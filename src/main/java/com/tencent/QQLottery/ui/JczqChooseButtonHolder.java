/*
 * Holds a Button reference and its owning JczqChooseActivity; it has no behavior of its own.
 */
package com.tencent.QQLottery.ui;

import android.widget.Button;

final class JczqChooseButtonHolder {
    final JczqChooseActivity activity;
    Button button;

    JczqChooseButtonHolder(JczqChooseActivity jczqChooseActivity) {
        activity = jczqChooseActivity;
    }
}
