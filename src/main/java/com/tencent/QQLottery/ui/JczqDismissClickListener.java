/*
 * Closes the activity's scorePopup on any click and ignores the clicked view, so scorePopup must
 * be non-null by the time a click arrives.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class JczqDismissClickListener implements View.OnClickListener {
    final JczqChooseActivity activity;

    JczqDismissClickListener(JczqChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.scorePopup.dismiss();
    }
}
