package com.tencent.QQLottery.ui;

import android.view.View;

final class ClearSelectionClickListener implements View.OnClickListener {
    final JclqChooseActivity activity;

    ClearSelectionClickListener(JclqChooseActivity activity2) {
        this.activity = activity2;
    }

    /**
     * The title opens the play popup, or closes it when it is showing.
     */
    public final void onClick(View view) {
        JclqChooseActivity.togglePlayPopup(this.activity);
    }
}
