/*
 * Handles a pick in the play dialog. The chosen index is saved as pendingCount, so the next
 * showPlayChooser call starts there, and the matching option string is applied before the dialog
 * is dismissed.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class K3ChoosePlayDialogListener implements DialogInterface.OnClickListener {
    final K3ChooseActivity activity;
    private final String[] options;

    K3ChoosePlayDialogListener(K3ChooseActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.pendingCount = which;
        this.activity.selectPlay(this.options[which]);
        dialog.dismiss();
    }
}
