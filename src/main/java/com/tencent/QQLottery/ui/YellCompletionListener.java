/*
 * Playback-finished listener for OuGuanYellActivity. It releases the finished MediaPlayer, has the
 * activity clear its reference, and resets the play button image.
 */
package com.tencent.QQLottery.ui;

import android.media.MediaPlayer;

import com.tencent.QQLottery.R;

final class YellCompletionListener implements
		android.media.MediaPlayer.OnCompletionListener {

	final OuGuanYellActivity activity;

	YellCompletionListener(OuGuanYellActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		mp.release();
		this.activity.clearMediaPlayer();
		this.activity.playButton.setBackgroundResource(R.drawable.ou_guan_play);
	}
}
