/*
 * Places every adapter view as a child page the flow's full size, each one width to the right of
 * the last, and shows one page by scrolling to selectedPosition times the width. setAdapter
 * registers a data observer and calls refreshViews, which rebuilds all pages and keeps the
 * selection in range. onInterceptTouchEvent decides when a move is a page swipe. onTouchEvent then
 * drags the scroll and, on release, snaps through setSelection to the next, previous or same page.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Shows the adapter's views as full-size pages side by side, one at a time; a horizontal swipe
 * turns to the next or previous page.
 */
public class ViewFlow extends AdapterView<Adapter> {
	Adapter adapter;
	// adapter position of the page shown
	int selectedPosition;
	// child index of the page shown; every page is a child, so it equals selectedPosition
	int anchorIndex;
	ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ChaseLayoutListener(this);
	private ViewFlowDataObserver dataObserver;
	/**
	 * The scaled distance a finger must travel horizontally before a move is taken as a swipe.
	 */
	private final int touchSlop;
	private float downX;
	private float downY;

	public ViewFlow(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter newAdapter) {
		// Removes the observer from the old adapter before the swap, so the old adapter's changes
		// stop reaching this flow.
		if (adapter != null && dataObserver != null) {
			adapter.unregisterDataSetObserver(dataObserver);
		}
		adapter = newAdapter;
		if (adapter != null) {
			dataObserver = new ViewFlowDataObserver(this);
			adapter.registerDataSetObserver(dataObserver);
		}
		refreshViews(this);
	}

	@Override
	public View getSelectedView() {
		return getChildAt(anchorIndex);
	}

	@Override
	public void setSelection(int position) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		// Clamped to the page range: with 5 pages, setSelection(7) gives 4 and setSelection(-1)
		// gives 0, so a swipe past either end stays on the end page.
		selectedPosition = Math.max(0, Math.min(position, adapter.getCount() - 1));
		anchorIndex = selectedPosition;
		// Before the first layout getWidth is 0 and this scrolls to 0; onLayout then scrolls again
		// to selectedPosition times the real width.
		scrollTo(selectedPosition * getWidth(), 0);
	}

	// Rebuilds the pages from the adapter and keeps the selected page in range
	static void refreshViews(ViewFlow flow) {
		// The in-layout remove and add calls skip a layout request for each change; the single
		// requestLayout at the end covers them all.
		flow.removeAllViewsInLayout();
		int count = flow.adapter == null ? 0 : flow.adapter.getCount();
		for (int i = 0; i < count; i++) {
			// With no convertView every page is created fresh; a page still attached to another
			// parent is detached first, because a view can have only one parent.
			View page = flow.adapter.getView(i, null, flow);
			if (page.getParent() != null) {
				((android.view.ViewGroup) page.getParent()).removeView(page);
			}
			flow.addViewInLayout(page, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
		}
		// If the adapter shrank below the selection, the last page is selected instead; a count of
		// 0 gives 0.
		if (flow.selectedPosition >= count) {
			flow.selectedPosition = Math.max(0, count - 1);
		}
		flow.anchorIndex = flow.selectedPosition;
		flow.requestLayout();
		flow.invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Every page is measured EXACTLY at the flow's own size, so pages fill it whatever their
		// own params ask for.
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		for (int i = 0; i < getChildCount(); i++) {
			// Page i spans i*width to (i+1)*width; with a width of 480, page 2 covers 960 to 1440,
			// and a scroll x of 960 shows it.
			getChildAt(i).layout(i * width, 0, (i + 1) * width, bottom - top);
		}
		scrollTo(selectedPosition * width, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
			return false;
		}
		// a mainly horizontal move is a page swipe; vertical moves stay with the page
		float dx = Math.abs(event.getX() - downX);
		// Takes the gesture only on a MOVE whose horizontal travel beats both the slop and the
		// vertical travel; with a slop of 16, dx 20 and dy 30 stay with the child.
		return event.getAction() == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > Math.abs(event.getY() - downY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			return true;
		case MotionEvent.ACTION_MOVE:
			// An intercepted swipe never delivers DOWN here, so downX comes from
			// onInterceptTouchEvent; moving the finger 100 px left adds 100 to the scroll x and
			// shows part of the next page.
			scrollTo((int) (selectedPosition * getWidth() + downX - event.getX()), 0);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float dx = event.getX() - downX;
			// A release past a quarter of the width turns the page: with a width of 480 the limit
			// is 120, so dx -130 goes to the next page and dx 100 snaps back.
			if (dx < -getWidth() / 4) {
				setSelection(selectedPosition + 1);
			} else if (dx > getWidth() / 4) {
				setSelection(selectedPosition - 1);
			} else {
				setSelection(selectedPosition);
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
