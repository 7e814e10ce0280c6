/*
 * A ListView that lets the user drag a row to a new place: a bitmap copy of the row floats in its
 * own window and follows the finger, and the adapter is asked to move the item each time the
 * finger reaches another row. Each touch is first offered to the attached touch listener in
 * dispatchTouchEvent, and onTouchEvent only moves rows after startDragging has set the flag.
 * createDragImage must run before moves can reposition anything. On down the list's screen top is
 * recorded; on move the image and the order are updated; on up or cancel the drag state is
 * cleared, the image window is removed and the scroll timer is cancelled.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.tencent.QQLottery.R;

import java.util.Timer;

public class DragListView extends ListView {
    /**
     * True when assertions are off for this class; read only by getChildForY.
     */
    private static final boolean assertionsDisabled = !DragListView.class
            .desiredAssertionStatus();

    /**
     * Screen y of the list's bottom edge, set on ACTION_DOWN; the floating image is moved only
     * while its bottom stays above this line.
     */
    private int listBottom;

    int listTop;

    /**
     * Subtracted from the touch y, both when the image is created and on every move, so the image
     * keeps the same vertical offset from the finger.
     */
    int touchOffset;
    /**
     * -1 means no drag is in progress; it is reset to -1 when the drag ends.
     */
    int lastTouchY = -1;
    int dragStartPosition;
    int dragEndPosition;
    boolean dragging = false;
    int dragCount;
    ImageView dragImage;
	WindowManager windowManager;
	WindowManager.LayoutParams windowParams;
	
	final Handler handler = new DragScrollHandler(this);
	
	Timer scrollTimer;
	/**
	 * Adapter position where the dragged item sits now; it follows each moveItem call.
	 */
	int originPosition;
	GestureDetector gestureDetector;
	/**
	 * Last row found under the finger; it keeps its old value when the finger is between rows.
	 */
	int dropPosition;
	private View.OnTouchListener touchListener;  
	
	public DragListView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        gestureDetector = new GestureDetector(context, new DragLongPressDetector(this));
        setupDrag();
    }
	
	private void setupDrag() {
        setLongClickable(true);
        setFocusable(true);  
        setFocusableInTouchMode(true);  
        
        touchListener = new DragTouchListener(this); 
        setOnTouchListener(touchListener);  
    }
	
	/**
	 * A -1 position keeps the previous target. For example, with the item at 2 and the finger over
	 * row 4, moveItem(2, 4) runs and originPosition becomes 4, so further moves over row 4 do
	 * nothing.
	 */
	final void updateDragPosition(int y) {
        int position = getPositionForY(y);
        if (position != -1) {
            dropPosition = position;
        }

        if (dropPosition != originPosition) {
            DragAdapter adapterView = (DragAdapter) getAdapter();
            adapterView.moveItem(originPosition, dropPosition);
            originPosition = dropPosition;
        }
    }

	// 用被拖动项的截图创建浮动在窗口上的拖拽图片
	void createDragImage(View itemView, int y) {
        itemView.setFocusableInTouchMode(true);
        itemView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(itemView.getDrawingCache());
        itemView.setDrawingCacheEnabled(false);
        itemView.setFocusableInTouchMode(false);
        itemView.setFocusable(false);

        windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.TOP;
        windowParams.x = 0;
        // The window is 5% taller than the row and is raised by half of that extra, which centres
        // the row inside it. For example, with a 100 px row, touch y 150, touchOffset 30 and
        // listTop 200, the window is 105 px tall and y = 150 - 30 + 200 - 2 = 318.
        windowParams.y = y - touchOffset + listTop - (int) (bitmap.getHeight() * 0.025);
        windowParams.width = bitmap.getWidth();
        windowParams.height = (int) (bitmap.getHeight() * 1.05);
        // 不可获取焦点、不可触摸、保持屏幕常亮、布局在整个屏幕内
        windowParams.flags = 408;
        windowParams.windowAnimations = 0;

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The image lives in a window of its own, outside the list's layout, until the drag ends
        // and removeView is called.
        windowManager.addView(imageView, windowParams);
        dragImage = imageView;
        imageView.invalidate();
    }
	
	/**
	 * A y above the list's top or below its bottom returns the first or last visible row, so
	 * dragging past the edges still yields a position.
	 */
	final int getPositionForY(int y) {
        if (y < 0) {
            return getFirstVisiblePosition();
        } else if (y > getHeight()) {
            return getLastVisiblePosition();
        } else {
            return pointToPosition(0, y);
        }
    }

	/**
	 * Turns an adapter position into a child index; rows that are off screen give null.
	 */
	View getItemView(int position) {
        return getChildAt(position - getFirstVisiblePosition());
    }

	private View getChildForY(int y){
        View view = getChildAt(getPositionForY(y) - getFirstVisiblePosition());
        if (view == null && !assertionsDisabled && view != null)
            throw new AssertionError();
        return view;
    }

	void startDragging() {
        dragging = true;
    }
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {  
        // If the listener consumes the event, neither the ListView nor onTouchEvent sees it.
        if( touchListener != null && touchListener.onTouch(this, ev)){  
            return true;  
        } else{  
            return super.dispatchTouchEvent(ev);  
        }  
    }  
	
	@Override
	public boolean onTouchEvent(MotionEvent motionevent) {
		int action = motionevent.getAction();
		int y = (int) motionevent.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// 获得列表在屏幕上的top和bottom
			listTop = (int) (motionevent.getRawY() - y);
			listBottom = listTop + this.getHeight();
			// 获得当前按下的view然后设置背景
			try {
				View selectedItemView = null;
				selectedItemView = this.getChildForY(y);
				selectedItemView.setBackgroundResource(R.drawable.selector_mainitem_bg);
			} catch (Exception e) {}
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				if (dragImage != null) {
					lastTouchY = y;
					int offset = y - touchOffset;
					// 获得当前项的top
					int top = listTop + offset;
					// 获得当前项的底部
					int bottom = top + dragImage.getHeight();

					// Outside these bounds the image stays where it was, but the reordering below
					// still runs.
					if (dragImage != null && offset >= 0 && bottom < listBottom) {
						// 设置拖拽图片的位置
						windowParams.alpha   = 0.8f;
						windowParams.y      = top;
						// 更新布局
						windowManager.updateViewLayout(dragImage, windowParams);
					} 
					updateDragPosition(y);
				}
				// Consuming the move while dragging keeps the ListView from scrolling under the
				// finger.
				return true;
			}
			break;
			
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				try {
					View selectedItemView = null;
					selectedItemView = this.getChildForY(y);
					selectedItemView.setBackgroundResource(R.drawable.selector_mainitem_bg);
				} catch (Exception e) {}
				dragging = false;
				// 完成list内部的排列
				DragAdapter adapter = (DragAdapter) getAdapter();
				int i = getPositionForY(y);
				// The adapter is reset before the image window is removed.
				adapter.resetState();

				lastTouchY = -1;
				if (dragImage != null) {
					windowManager.removeView(dragImage);
					dragImage = null;
				}
				// 计时结束
				scrollTimer.cancel();
			}
			break;

		default:
			break;
		}
		
		return super.onTouchEvent(motionevent);
    }

}
