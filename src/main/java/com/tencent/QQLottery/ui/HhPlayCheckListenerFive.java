/*
 * Checkbox listener that passes every change of its button to the activity's shared pass-type
 * handler, with the fixed index 5 and the new checked state.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class HhPlayCheckListenerFive implements CompoundButton.OnCheckedChangeListener {
    final JczqHhBuyActivity activity;

    HhPlayCheckListenerFive(JczqHhBuyActivity jczqHhBuyActivity) {
        activity = jczqHhBuyActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        JczqHhBuyActivity.onPassTypeChecked(activity, compoundButton, 5, z);
    }
}
