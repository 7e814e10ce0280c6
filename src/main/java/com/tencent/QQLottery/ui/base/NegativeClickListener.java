/*
 * Dialog button handler that only dismisses the dialog and leaves the activity unchanged.
 */
package com.tencent.QQLottery.ui.base;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener {
	final FastLottyChooseBaseActivity activity;

	NegativeClickListener(FastLottyChooseBaseActivity paramFastLottyChooseBaseActivity) {
		activity = paramFastLottyChooseBaseActivity;
	}
	@Override
	public final void onClick(DialogInterface dialogInterface, int i)
	{
		dialogInterface.dismiss();
	}
}
