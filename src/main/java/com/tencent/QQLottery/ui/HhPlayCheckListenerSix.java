/*
 * Checkbox listener that passes every change of its button to the activity's shared pass-type
 * handler, with the fixed index 6 and the new checked state.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class HhPlayCheckListenerSix implements CompoundButton.OnCheckedChangeListener {
    final JczqHhBuyActivity activity;

    HhPlayCheckListenerSix(JczqHhBuyActivity jczqHhBuyActivity) {
        activity = jczqHhBuyActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        JczqHhBuyActivity.onPassTypeChecked(activity, compoundButton, 6, z);
    }
}
