package com.tencent.QQLottery.view;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 和值区域（HZ）的拖拽回调：拖动开始时交出跟手的图片，松手时报告屏幕坐标（拖动为投放，未拖动为点击）
 */
public interface BallCallback {
	void onBallDropped(int x, int y, HZ hz);

	void onBallViewAdded(ImageView imageView, LinearLayout.LayoutParams layoutParams);

	void onBallTouched(int x, int y, HZ hz);
}
