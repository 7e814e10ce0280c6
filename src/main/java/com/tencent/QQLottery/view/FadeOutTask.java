/*
 * Delays a CircleFlowIndicator fade-out. A background loop sleeps about 1 ms per step until its
 * count equals the owner's fadeOutTime, or until running is cleared. The fade_out animation is
 * then loaded and started on the owner with its animationListener. reset() restarts the count.
 */
package com.tencent.QQLottery.view;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

final class FadeOutTask extends AsyncTask {

	final CircleFlowIndicator owner;

	private volatile int elapsed = 0;
	
	volatile boolean running = true;

	FadeOutTask(CircleFlowIndicator owner) {
		super();
		this.owner = owner;
	}

	private Void waitFrames() {
		while (running) {
			try {
				Thread.sleep(1);
				elapsed++;
				if (elapsed == owner.fadeOutTime) {
					running = false;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public final void reset() {
		this.elapsed = 0;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return waitFrames();
	}

	@Override
	protected final void onPostExecute(Object result) {
		owner.animation = AnimationUtils.loadAnimation(owner.getContext(), android.R.anim.fade_out);
		owner.animation.setAnimationListener(owner.animationListener);
		owner.startAnimation(owner.animation);
	}
}
