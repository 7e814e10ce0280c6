/*
 * Moves the home carousel back and forth every five seconds by reposting itself on the activity's
 * handler while at least one image exists.
 */
package com.tencent.QQLottery.ui;

/**
 * 主页轮播自动切换任务
 */
final class AutoScrollTask implements Runnable {
	final LotteryCaiZhongActivity activity;
	int direction;

	AutoScrollTask(LotteryCaiZhongActivity activity) {
		this.activity = activity;
		this.direction = 1;
	}

	public final void run() {
		int size = activity.imageFlow.getImageCount();
		if (size > 0) {
			int i = activity.imageFlow.getSelectedItemPosition();
			// The direction flips at the ends, so with 3 images positions run 0,1,2,1,0,1 instead
			// of wrapping; with one image the direction becomes -1, and (0-1)%1 gives 0.
			if (i == size - 1) {
				this.direction = -1;
			} else if (i == 0) {
				this.direction = 1;
			}
			int position = (i + this.direction) % size;
			activity.imageFlow.showImage(position);

			// Rescheduling happens only when size>0, so an empty carousel stops the loop.
			activity.handler.postDelayed(this, 5000L);
		}
	}
}
