/*
 * Gives a bet row press feedback by recolouring the stored row view, which may differ from the
 * touched view. Any action other than the four handled, such as a move, changes nothing.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * [触摸投注列表中投注项]Listener类
 */
final class Fc3dTouchHighlightListener implements android.view.View.OnTouchListener
{
	final Fc3dBuyActivity activity;
	private final View view;

	Fc3dTouchHighlightListener(final Fc3dBuyActivity Fromfc3dBuyActivity, final View ObjV)
	{
		super();
		activity = Fromfc3dBuyActivity;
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
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}

}
