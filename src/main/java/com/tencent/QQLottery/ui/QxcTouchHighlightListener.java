/*
 * Gives touch feedback on the supplied view. A press paints it light blue (203, 227, 255), and an
 * up, cancel or outside action clears its background.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class QxcTouchHighlightListener implements View.OnTouchListener {
    final QxcBuyActivity activity;
    private final View view;

    QxcTouchHighlightListener(QxcBuyActivity qxcBuyActivity, View highlightView) {
        this.activity = qxcBuyActivity;
        this.view = highlightView;
    }

    @Override
    public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
        // Every case returns false, leaving the event unconsumed, so the touched view's own click
        // handling still runs.
        switch (motionEvent.getAction()) {
            case 0:
                this.view.setBackgroundColor(Color.rgb(203, 227, 255));
                return false;
            case 1:
            case 3:
            case 4:
                this.view.setBackgroundDrawable(null);
                return false;
            case 2:
            default:
                return false;
        }
    }
}
