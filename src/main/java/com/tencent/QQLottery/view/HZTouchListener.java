package com.tencent.QQLottery.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 把和值区域的触摸交给它的手势识别（长按开始拖动），事件继续交给 HZ 自己的 onTouchEvent
 */
final class HZTouchListener implements View.OnTouchListener {
	final HZ hz;

	HZTouchListener(HZ hz) {
		this.hz = hz;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		hz.gestureDetector.onTouchEvent(event);
		return false;
	}
}
