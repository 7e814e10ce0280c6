package com.tencent.QQLottery.view;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 抽屉：第一个子View是把手，第二个是内容。点击把手（未锁定时）打开或收起内容；打开后通知
 * DrawerStateCallback，收起后通知 DrawerCallback。动画方式下内容分若干步淡入淡出。
 */
public class MySlidingDrawer extends LinearLayout {
	/** 动画的步数与每步间隔（毫秒） */
	private static final int ANIMATION_STEPS = 5;
	private static final long ANIMATION_STEP_DELAY = 30L;

	boolean mLocked = false;
	boolean mAnimateOnClick = true;
	private boolean opened = false;
	private boolean animating = false;
	private int animationStep = 0;
	private boolean fadingOut = false;
	private View handle;
	private View content;
	private DrawerStateCallback openListener;
	private DrawerCallback closeListener;
	private final DrawerHandler handler = new DrawerHandler(this, (byte) 0);

	public MySlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		handle = getChildAt(0);
		content = getChildAt(1);
		if (handle != null) {
			handle.setOnClickListener(new DrawerClickListener(this, (byte) 0));
		}
		if (content != null) {
			content.setVisibility(View.GONE);
		}
	}

	public final boolean isOpened() {
		return opened;
	}

	public final void setOnDrawerOpenListener(DrawerStateCallback listener) {
		openListener = listener;
	}

	public final void setOnDrawerCloseListener(DrawerCallback listener) {
		closeListener = listener;
	}

	/** Opens or closes at once. */
	public final void toggle() {
		if (opened) {
			close();
		} else {
			open();
		}
	}

	/** Opens or closes in ANIMATION_STEPS steps; a running animation is not restarted. */
	public final void animateToggle() {
		if (animating || content == null) {
			toggle();
			return;
		}
		animating = true;
		animationStep = 0;
		fadingOut = opened;
		if (!opened) {
			content.setAlpha(0f);
			open();
		}
		handler.sendMessageDelayed(Message.obtain(handler, 1000), ANIMATION_STEP_DELAY);
	}

	/** One step of the running animation: fades the content in after opening, out before closing. */
	static void stepAnimation(MySlidingDrawer drawer) {
		if (!drawer.animating) {
			return;
		}
		drawer.animationStep++;
		float fraction = (float) drawer.animationStep / ANIMATION_STEPS;
		if (drawer.opened && !drawer.fadingOut) {
			drawer.content.setAlpha(Math.min(1f, fraction));
			if (fraction >= 1f) {
				drawer.animating = false;
			}
		} else {
			drawer.content.setAlpha(Math.max(0f, 1f - fraction));
			if (fraction >= 1f) {
				drawer.animating = false;
				drawer.close();
				drawer.content.setAlpha(1f);
			}
		}
		if (drawer.animating) {
			drawer.handler.sendMessageDelayed(Message.obtain(drawer.handler, 1000), ANIMATION_STEP_DELAY);
		}
	}

	private void open() {
		opened = true;
		if (content != null) {
			content.setVisibility(View.VISIBLE);
		}
		if (openListener != null) {
			openListener.onDrawerStateChanged();
		}
	}

	private void close() {
		opened = false;
		if (content != null) {
			content.setVisibility(View.GONE);
		}
		if (closeListener != null) {
			closeListener.onDrawerAction();
		}
	}
}
