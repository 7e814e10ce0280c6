/*
 * Runs on each timer tick. If the last touch Y lies in a scroll zone, it shifts the drop row's top
 * to scroll the list, then moves the drag position while dragging.
 */
package com.tencent.QQLottery.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class DragScrollHandler extends Handler {

	final DragListView owner;

	DragScrollHandler(DragListView owner) {
		super();
		this.owner = owner;
	}

	public final void handleMessage(Message msg) {

		int y = owner.lastTouchY;
		if (y < owner.dragStartPosition) {
			// Example: y=50 with start 200 gives 150/10+1 = 16 px.
			owner.dragCount = (owner.dragStartPosition - y) / 10 + 1;
		}
		else if (y > owner.dragEndPosition) {
			owner.dragCount = -(y - owner.dragEndPosition + 1) / 10;
		}
		else {
			owner.dragCount = 0;
		}

		View startView = owner.getItemView(owner.dropPosition);

		if (startView != null) {
			owner.setSelectionFromTop(owner.dropPosition, startView.getTop() + owner.dragCount);
		}

		if (owner.dragging) {
			owner.updateDragPosition(y);
		}
	}
}
