/*
 * Checkbox listener that passes every change of its button to the activity's shared pass-type
 * handler, with the fixed index 3 and the new checked state.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class HhPlayCheckListenerThree implements CompoundButton.OnCheckedChangeListener {
    final JczqHhBuyActivity activity;

    HhPlayCheckListenerThree(JczqHhBuyActivity jczqHhBuyActivity) {
        activity = jczqHhBuyActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        JczqHhBuyActivity.onPassTypeChecked(activity, compoundButton, 3, z);
    }
}
