/*
 * Toggles the peidui rows on the details screen: the activity's loaded flag picks show or hide,
 * the button text switches to match, and the flag is flipped after each click.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class HideToggleClickListener implements View.OnClickListener {
	final MyHemaiDetailsActivity activity;

	HideToggleClickListener(MyHemaiDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.loaded) {
			activity.setPeiduiVisibility(View.VISIBLE);
			activity.peiduiButton.setText(activity.activity
					.getString(R.string.my_peidui_hide));
		} else {
			activity.setPeiduiVisibility(View.GONE);
			activity.peiduiButton.setText(activity.activity
					.getString(R.string.my_peidui_chakan));
		}

		activity.loaded = !activity.loaded;
	}
}
