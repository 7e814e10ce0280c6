/*
 * Dialog button handler that dismisses the dialog and then asks the activity to rebuild its
 * content through reloadPage.
 */
package com.tencent.QQLottery.ui.base;

import android.content.DialogInterface;

final class PositiveClickListener implements DialogInterface.OnClickListener {
	final FastLottyChooseBaseActivity activity;
	PositiveClickListener(FastLottyChooseBaseActivity paramFastLottyChooseBaseActivity)
	{
		activity = paramFastLottyChooseBaseActivity;
	}
	@Override
	public final void onClick(DialogInterface dialogInterface, int i)
	{
		dialogInterface.dismiss();
		activity.reloadPage();
	}
}
