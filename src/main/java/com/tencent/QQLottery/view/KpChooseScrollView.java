/*
 * A ScrollView that moves itself on screen with layout() as the finger drags, kept within a band
 * around the top it had at the first touch. It reports drag start, stop and reset through a
 * ChooseStateCallback. The first ACTION_DOWN records the view's screen location, top and bounds.
 * Each ACTION_MOVE then shifts the view by the raw Y change. setScrollListener must be called
 * before the first touch, because onTouchEvent calls the listener directly.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class KpChooseScrollView extends ScrollView
{
	private int[] screenLocation = new int[2];
	private ChooseStateCallback scrollListener;

	public KpChooseScrollView(Context paramContext)
	{
		super(paramContext);
	}

	public KpChooseScrollView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	public KpChooseScrollView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
	}

	public int originalLeft = 0;
	public int originalTop = 0;
	public int originalRight = 0;
	public int originalBottom = 0;
	public int scrollRange = 0;

	private int initialTop;

	public final void recordOriginalBounds(View paramView)
	{
		// Bounds are captured only while all four are still zero, so later calls keep the first
		// snapshot.
		if ((this.originalLeft == 0) && (this.originalTop == 0) && (this.originalRight == 0) && (this.originalBottom == 0))
		{
			this.originalLeft = paramView.getLeft();
			this.originalTop = paramView.getTop();
			this.originalRight = paramView.getRight();
			this.originalBottom = paramView.getBottom();
		}
	}

	public final void setScrollListener(ChooseStateCallback paramMyOnScrollStopListener)
	{
		this.scrollListener = paramMyOnScrollStopListener;
	}

	@Override
	public boolean arrowScroll(int paramInt)
	{
		return super.arrowScroll(paramInt);
	}

	private int lastTouchY = 0;

	@Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent)
	{
		switch (paramMotionEvent.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			this.lastTouchY = ((int) paramMotionEvent.getRawY());
			this.scrollListener.onStart();

			// screenLocation[1] stays zero until the first capture, so this block runs on the
			// first down only, unless the view really sits at screen y 0.
			if (this.screenLocation[1] == 0)
			{
				getLocationOnScreen(this.screenLocation);
				this.initialTop = getTop();
				recordOriginalBounds(this);
				return super.onTouchEvent(paramMotionEvent);
			}

			return super.onTouchEvent(paramMotionEvent);
		case MotionEvent.ACTION_MOVE:
			// Raw screen Y is used so the view's own movement does not skew the delta; lastTouchY
			// advances only when a move is applied.
			int deltaY = (int) paramMotionEvent.getRawY() - this.lastTouchY;
			int left = getLeft();
			int newTop = getTop() + deltaY;
			int right = getRight();
			int newBottom = deltaY + getBottom();

			// When starting at or above 0, tops from initialTop up to initialTop+scrollRange-1 are
			// accepted; e.g. initialTop -200, scrollRange 300 allows -200..99.
			if (this.initialTop <= 0)
			{
				if ((newTop >= this.initialTop) && (newTop < this.initialTop + this.scrollRange))
				{
					layout(left, newTop, right, newBottom);
					this.lastTouchY = ((int) paramMotionEvent.getRawY());
				}
				else if (newTop >= this.scrollRange)
				{
					this.scrollListener.onReset();
				}
			}
			else if ((newTop > 0) && (newTop <= this.initialTop))
			{
				layout(left, newTop, right, newBottom);
				this.lastTouchY = ((int) paramMotionEvent.getRawY());
			}
			else if (newTop <= 0)
			{
				this.scrollListener.onStop();
				return super.onTouchEvent(paramMotionEvent);
			}

			return super.onTouchEvent(paramMotionEvent);
		}

		return super.onTouchEvent(paramMotionEvent);
	}
}
