/*
 * Click listener that hides the activity's bottomLayout (GONE) and shows shareAudioLayout
 * (VISIBLE), switching to the audio-sharing panel.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class YellToggleListener implements View.OnClickListener {

	final OuGuanYellActivity activity;

	YellToggleListener(OuGuanYellActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.bottomLayout.setVisibility(8);
		this.activity.shareAudioLayout.setVisibility(0);
	}
}
