/*
 * Commits the choose-type popup: rebuilds the choice view for chooseType, shows that type in its
 * label, copies the tentative selectedCountK into the confirmed selectedCountI, then closes the
 * popup.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class LuckyTypeConfirmListener implements View.OnClickListener
{

	final LuckyChooseClickListener parent;
	
	LuckyTypeConfirmListener(LuckyChooseClickListener luckychooseclicklistener)
	{
		super();
		parent = luckychooseclicklistener;
	}
	
	@Override
	public void onClick(View view)
	{
		parent.activity.showChooseView(parent.activity.chooseType);
		parent.activity.chooseTypeText.setText(parent.activity.chooseType);
		parent.activity.selectedCountI = parent.activity.selectedCountK;
		parent.activity.dismissPopup();
	}
}
