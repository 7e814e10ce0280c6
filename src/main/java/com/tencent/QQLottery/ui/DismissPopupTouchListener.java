/*
 * On any touch of the watched view, hides the soft keyboard and closes the account popup. It sets
 * popupWindow to null so that LoginClickListener builds a new popup next time.
 */
package com.tencent.QQLottery.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.util.LotteryUtil;

final class DismissPopupTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    DismissPopupTouchListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        LotteryUtil.hideKeyboard(activity.context);
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
        // Returning false lets the touch reach the view as usual.
        return false;
    }
}
