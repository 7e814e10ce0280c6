/*
 * Gives a row of the FC3D buy screen a light blue background while it is pressed and removes it
 * when the touch ends, is cancelled or lands outside.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class RowTouchListener2 implements View.OnTouchListener {
    final Fc3dBuyActivity activity;
    private final View view;
    RowTouchListener2(Fc3dBuyActivity dlgActivity, View view2) {
        this.activity = dlgActivity;
        this.view = view2;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Colors the row given to the constructor, not the touched view v.
                view.setBackgroundColor(Color.rgb(203, 227, 255));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                view.setBackgroundDrawable(null);
                break;
            default:
                break;
        }
        // False keeps the event flowing on to the row's click handling.
        return false;
    }
}
