/*
 * On click, asks MyHemaiDetailsActivity to load its data again through loadData.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class HemaiRefreshListener implements View.OnClickListener {
	final MyHemaiDetailsActivity activity;
    
    HemaiRefreshListener(MyHemaiDetailsActivity activity)
    {
	    this.activity = activity;
    }

	public final void onClick(View view) {
		this.activity.loadData();
	}
}
