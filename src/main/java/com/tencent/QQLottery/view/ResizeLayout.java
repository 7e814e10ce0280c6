package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root layout of screens with text fields: when its height changes after the first layout
 * (the soft keyboard opened or closed), it tells its listener, which scrolls the form.
 */
public class ResizeLayout extends LinearLayout {
	private ViewActionCallback resizeListener;

	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnResizeListener(ViewActionCallback listener) {
		this.resizeListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (oldh != 0 && h != oldh && resizeListener != null)
			resizeListener.onViewAction();
	}
}
