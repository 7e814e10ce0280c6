/*
 * Commits the lottery-type popup: shows the chosen type in its label, copies the tentative index
 * selectedCountJ into the confirmed selectedCountH, then closes the popup.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class LuckyCaizhongConfirmListener implements View.OnClickListener
{
	final LuckyChooseClickListener parent;
	
	LuckyCaizhongConfirmListener(LuckyChooseClickListener luckychooseclicklistener)
	{
		super();
		parent = luckychooseclicklistener;
	}
	
	@Override
	public void onClick(View view)
	{
		parent.activity.lotteryTypeText.setText(parent.activity.lotteryType);
		parent.activity.selectedCountH = parent.activity.selectedCountJ;
		parent.activity.dismissPopup();
	}
}
