/*
 * Gives a row press feedback: touch down paints the view given at construction with the item_press
 * color, and up, cancel or outside clears its background again.
 */
package com.tencent.QQLottery.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.R;

/**
 * 广东11选5彩票购买的触摸监听器
 */
final class Gd11x5BuyTouchListener implements View.OnTouchListener {

	/**
	 * 广东11选5彩票购买的activity
	 */
	final Dlc11x5BuyActivity activity;

	/**
	 * 广东11选5彩票购买的视图
	 */
	private final View view;

	/**
	 * 构建
	 * 
	 * @param activity
	 *            广东11选5彩票购买的activity
	 * @param view
	 *            广东11选5彩票购买的视图
	 */
	Gd11x5BuyTouchListener(Dlc11x5BuyActivity activity, View view) {
		super();
		this.activity = activity;
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.setBackgroundColor(activity.getResources().getColor(R.color.item_press));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			// Null drops any background, not just the pressed color.
			view.setBackgroundDrawable(null);
			break;
		}
		// False lets the view's own click and long-click handling still see the event.
		return false;
	}
}
