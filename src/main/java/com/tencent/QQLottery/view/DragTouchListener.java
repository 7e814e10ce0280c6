/*
 * Sends every touch on the view to the DragListView's gesture detector and returns whether the
 * detector consumed it.
 */
package com.tencent.QQLottery.view;

import android.view.MotionEvent;
import android.view.View;

final class DragTouchListener implements View.OnTouchListener {

	final DragListView owner;
	
	DragTouchListener(DragListView owner){
		this.owner = owner;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		 return owner.gestureDetector.onTouchEvent(event);
	}
}
