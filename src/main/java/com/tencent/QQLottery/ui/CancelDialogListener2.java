/*
 * Click handler that closes the activity's playPopup and changes no selection state.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class CancelDialogListener2 implements View.OnClickListener {
    final JclqChooseActivity activity;
    CancelDialogListener2(JclqChooseActivity clqchoose) {activity = clqchoose;}

    @Override
    public final void onClick(View view) {
        activity.playPopup.dismiss();
    }
}
