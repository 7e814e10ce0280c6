package com.tencent.QQLottery.ui;

import android.view.View;

final class ResetSelectionClickListener implements View.OnClickListener {
    final JclqChooseActivity activity;

    ResetSelectionClickListener(JclqChooseActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Same action as ClearSelectionClickListener, for the drop arrow beside the title.
     */
    public final void onClick(View view) {
        JclqChooseActivity.togglePlayPopup(this.activity);
    }
}
