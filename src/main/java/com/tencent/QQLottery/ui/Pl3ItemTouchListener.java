/*
 * Gives a P3 bet row pressed feedback: the background color is set on touch down and the
 * background is removed when the touch ends, is cancelled or falls outside.
 */
package com.tencent.QQLottery.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.R;

/**
 * P3投注界面-监听器-列表投注项按压监听
 * 
 */
final class Pl3ItemTouchListener implements View.OnTouchListener
{
    private final View itemView;
    final Pl3BuyActivity activity;

    Pl3ItemTouchListener(Pl3BuyActivity activity, View itemView)
    {
        this.activity = activity;
        this.itemView = itemView;
    }

    // 按下时高亮，抬起或取消时清除背景
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                itemView.setBackgroundColor(activity.getResources().getColor(R.color.item_press));
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                itemView.setBackgroundDrawable(null);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-press
        // handling still run.
        return false;
    }
}
