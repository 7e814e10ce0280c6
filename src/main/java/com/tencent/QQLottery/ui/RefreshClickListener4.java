/*
 * Reloads the details screen by calling the activity's loadData on every click.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class RefreshClickListener4 implements View.OnClickListener {
	final MyHemaiDetailsActivity activity;

	RefreshClickListener4(MyHemaiDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loadData();
	}
}
