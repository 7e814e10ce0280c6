/*
 * When the popup closes without pendingSubmit set, checkedFlags is replaced by the copy saved when
 * the popup was opened.
 */
package com.tencent.QQLottery.ui;

import android.widget.PopupWindow;

final class BdBuyDismissListener implements PopupWindow.OnDismissListener {
	final BdBuyActivity activity;

	BdBuyDismissListener(BdBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		if (!activity.pendingSubmit)
			activity.checkedFlags = activity.savedCheckedFlags;
	}
}
