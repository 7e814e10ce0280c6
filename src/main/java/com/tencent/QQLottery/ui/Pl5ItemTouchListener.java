/*
 * Gives a P5 bet row pressed feedback: a highlight color is set on touch down and reset when the
 * touch ends, is cancelled or falls outside.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.R;

/**
 * P5投注界面-监听器-列表投注项按压监听
 * 
 */
final class Pl5ItemTouchListener implements View.OnTouchListener
{
    private final View itemView;
    final Pl5BuyActivity activity;

    Pl5ItemTouchListener(Pl5BuyActivity activity, View itemView)
    {
        this.activity = activity;
        this.itemView = itemView;
    }

    // 按下时高亮，抬起或取消时恢复透明背景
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
                // Resets to a transparent color rather than clearing the background, so the row
                // keeps a transparent color background after release.
                itemView.setBackgroundColor(Color.TRANSPARENT);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-press
        // handling still run.
        return false;
    }
}
