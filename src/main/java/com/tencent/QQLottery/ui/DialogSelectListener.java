package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class DialogSelectListener implements DialogInterface.OnClickListener {
    final JczqBuyActivity activity;
    /**
     * List position captured when the dialog was built. removeMatchAt uses this position, not the
     * clicked button index.
     */
    private final int position;

    DialogSelectListener(JczqBuyActivity jczqBuyActivity, int i) {
        this.activity = jczqBuyActivity;
        this.position = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.removeMatchAt(this.position);
    }
}
