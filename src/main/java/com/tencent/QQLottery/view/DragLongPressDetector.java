/*
 * Starts a drag-sort when a DragListView row is long-pressed. The row becomes both origin and drop
 * position, and the owner's drag state and scroll zones are set. A drag image is built and a
 * DragScrollTask fires every 100 ms. The row is then removed from the DragAdapter and its view is
 * hidden.
 */
package com.tencent.QQLottery.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.R;

import java.util.Timer;

/**
 * 拖排序功能，长按拖出检测器，此类捕捉DragListView的长按事件触发拖动效果.
 * 
 * 
 */
public final class DragLongPressDetector extends GestureDetector.SimpleOnGestureListener {

	final DragListView owner;

	DragLongPressDetector(DragListView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onLongPress(MotionEvent ev) {

		// long press事件被触发时启动拖动排序


		int x = (int) ev.getX();
		int y = (int) ev.getY();

		owner.originPosition = owner.dropPosition = owner.pointToPosition(x, y);

		// A press that hits no row stops here, so no drag, timer or image is started.
		if (owner.dropPosition == DragListView.INVALID_POSITION) {
			return;
		}

		owner.startDragging();

		View itemView = owner.getItemView(owner.dropPosition);

		owner.lastTouchY = y;
		owner.touchOffset = y - itemView.getTop();
		// The top and bottom thirds of the list are the auto-scroll zones; a 600 px list gives 200
		// and 400.
		owner.dragStartPosition = owner.getHeight() / 3;
		owner.dragEndPosition = owner.getHeight() * 2 / 3;

		owner.createDragImage(itemView, y);

		owner.scrollTimer = new Timer();
		owner.scrollTimer.schedule(new DragScrollTask(owner), 100, 100);

		// 将被拖的列表项从列表中移除，避免参与排序
		((DragAdapter) owner.getAdapter()).removeItem(owner.getPositionForY(y));

		// 将被拖的列表项隐藏，以便在拖过程中被“挤出列表”
		itemView.setVisibility(View.INVISIBLE);
		// 更改被拖的列表项背景图
		itemView.setBackgroundResource(R.drawable.selector_drag_item_bg);

	}
}
