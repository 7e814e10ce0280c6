/*
 * Gives a Gd11x5 bet row press feedback by recolouring the stored row view rather than the touched
 * one. Actions other than the four handled, such as moves, leave the background unchanged.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * [触摸投注列表中投注项]Listener类
 */
final class Gd11x5TouchHighlightListener implements android.view.View.OnTouchListener
{
	final Gd11x5BuyActivity activity;
	private final View view;

	Gd11x5TouchHighlightListener(final Gd11x5BuyActivity FromgdBuyActivity, final View ObjV)
	{
		super();
		activity = FromgdBuyActivity;
		view = ObjV;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		// 如果按下的话，则改变背景色为浅蓝色
		case MotionEvent.ACTION_DOWN:
			this.view.setBackgroundColor(Color.rgb(0xCB, 0xE3, 0xFF));
			break;
		// 抬起、取消或移出时，设置背景为空
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			this.view.setBackgroundDrawable(null);
			break;
		}
		// False keeps the event unconsumed, so the row's click handling still fires.
		return false;
	}

}
