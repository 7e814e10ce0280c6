package com.tencent.QQLottery.ui;

import android.view.View;

final class ClearSelectionClickListener implements View.OnClickListener {
    final JclqChooseActivity activity;

    ClearSelectionClickListener(JclqChooseActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Delegates entirely to dismissPopup on the owning activity.
     */
    public final void onClick(View view) {
        this.activity.dismissPopup();
    }
}
