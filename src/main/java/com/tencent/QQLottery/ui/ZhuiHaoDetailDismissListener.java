package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

/**
 * A press of the dialog button only dismisses the dialog; the stored activity is not touched.
 */
final class ZhuiHaoDetailDismissListener implements DialogInterface.OnClickListener {
	final ZhuiHaoDetailActvity activity;

	ZhuiHaoDetailDismissListener(ZhuiHaoDetailActvity actvity) {
		activity = actvity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
