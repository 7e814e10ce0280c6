/*
 * Timer task that posts message 1 to the DragListView's handler, so each scroll step runs on that
 * handler's thread.
 */
package com.tencent.QQLottery.view;

import java.util.TimerTask;

/**
 * 拖动排序支持，定时滚动任务.<br/>
 * 此类使用一个timer任务定期向驻留在UI线程的Handler对象发送Message通知重绘拖动效果.
 * 
 */
final class DragScrollTask extends TimerTask {

	final DragListView owner;

	DragScrollTask(DragListView owner) {
		super();
		this.owner = owner;
	}

	public final void run() {
		owner.handler.sendEmptyMessage(1);
	}
}
