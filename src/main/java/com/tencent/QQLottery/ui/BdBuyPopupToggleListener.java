/*
 * Toggles the popup. A showing popup is dismissed. A hidden one is reset, snapshotted and shown
 * centred on parentlayout. Nothing happens while popupWindow is null.
 */
package com.tencent.QQLottery.ui;

import android.view.Gravity;
import android.view.View;

import com.tencent.QQLottery.R;

final class BdBuyPopupToggleListener implements View.OnClickListener {
	final BdBuyActivity activity;

	BdBuyPopupToggleListener(BdBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.popupWindow != null) {
			if (activity.popupWindow.isShowing()) {
				activity.popupWindow.dismiss();
			} else {
				activity.pendingSubmit = false;
				BdBuyActivity.access$2200(activity);
				// A clone rather than the same array, so checks changed inside the popup can be
				// dropped on dismiss by restoring this copy.
				activity.savedCheckedFlags = activity.checkedFlags
						.clone();

				activity.popupWindow
						.showAtLocation(
								(View) activity.findViewById(R.id.parentlayout),
								Gravity.CENTER, 0, 0);
			}
		}
	}
}
