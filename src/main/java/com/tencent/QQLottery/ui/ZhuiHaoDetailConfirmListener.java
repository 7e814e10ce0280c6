package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

/**
 * A press of the dialog button starts the cancellation through ZhuiHaoDetailActvity.cancelZhuihao;
 * the dialog and the which value are not used.
 */
final class ZhuiHaoDetailConfirmListener implements DialogInterface.OnClickListener {
	final ZhuiHaoDetailActvity activity;

	ZhuiHaoDetailConfirmListener(ZhuiHaoDetailActvity actvity) {
		activity = actvity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int lotyType = activity.lotyType;
		ZhuiHaoDetailActvity.cancelZhuihao(activity);
	}
}
