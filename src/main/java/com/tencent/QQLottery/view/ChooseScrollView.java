/*
 * ScrollView that never intercepts touch events from its children, so each touch is offered to the
 * child under it first. arrowScroll only delegates to ScrollView.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ChooseScrollView extends ScrollView {

	public ChooseScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChooseScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean arrowScroll(int direction) {
		return super.arrowScroll(direction);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false lets child views keep gestures, such as drags, that ScrollView would
		// otherwise take for scrolling.
		return false;
	}
}
