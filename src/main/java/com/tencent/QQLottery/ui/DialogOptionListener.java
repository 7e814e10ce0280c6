/*
 * Dialog click listener bound to one bet position when constructed; whichever button it is
 * attached to calls removeBet on the buy activity with that stored position, regardless of the
 * button index.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class DialogOptionListener implements DialogInterface.OnClickListener {

    final JclqHhBuyActivity activity;

    private final int position;

    DialogOptionListener(JclqHhBuyActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.removeBet(this.position);
    }
}
