/*
 * Checkbox listener that passes every change of its button to the activity's shared pass-type
 * handler, with the fixed index 4 and the new checked state.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class HhPlayCheckListenerFour implements CompoundButton.OnCheckedChangeListener {
    final JczqHhBuyActivity activity;

    HhPlayCheckListenerFour(JczqHhBuyActivity jczqHhBuyActivity) {
        activity = jczqHhBuyActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        JczqHhBuyActivity.onPassTypeChecked(activity, compoundButton, 4, z);
    }
}
