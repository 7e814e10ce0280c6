/*
 * Dialog button listener that removes one match from JczqHhBuyActivity when pressed, whichever
 * button index the dialog reports.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class DialogRemoveListener implements DialogInterface.OnClickListener {
    final JczqHhBuyActivity activity;
    /**
     * Fixed when the dialog is built; removeMatch gets this index even if the list has changed
     * since.
     */
    private final int position;

    DialogRemoveListener(JczqHhBuyActivity jczqHhBuyActivity, int i) {
        activity = jczqHhBuyActivity;
        position = i;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.removeMatch(position);
    }
}
