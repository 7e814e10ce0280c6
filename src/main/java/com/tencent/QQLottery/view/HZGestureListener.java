package com.tencent.QQLottery.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 长按有筹码的和值区域时开始拖动：区域内的筹码隐藏，取区域的截图作为跟手图片放到拖动容器中
 */
final class HZGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HZ hz;
	private final View view;

	HZGestureListener(HZ hz, View view) {
		this.hz = hz;
		this.view = view;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		// Child 0 is the area's own label; only an area holding chips can be dragged.
		if (hz.getChildCount() <= 1 || hz.container == null || hz.callback == null) {
			return;
		}
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		ImageView image = new ImageView(view.getContext());
		if (view.getDrawingCache() != null) {
			image.setImageBitmap(android.graphics.Bitmap.createBitmap(view.getDrawingCache()));
		}
		view.setDrawingCacheEnabled(false);
		hz.hideChildren();
		hz.container.removeAllViews();
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(view.getWidth(), view.getHeight());
		params.leftMargin = location[0];
		params.topMargin = location[1];
		hz.callback.onBallViewAdded(image, params);
		hz.startDragging();
		hz.vibrate();
	}
}
