/*
 * Relays each onInfo detail to the activity's onDataUpdated and adds no handling of its own.
 */
package com.tencent.QQLottery.ui.base;

import com.tencent.QQLottery.model.InfoCallback;
import com.tencent.QQLottery.model.JsonDetail;

public final class ItemSelectCallback implements InfoCallback {
	final FastLottyChooseBaseActivity activity;
	protected ItemSelectCallback(FastLottyChooseBaseActivity paramFastLottyChooseBaseActivity)
	{
		activity = paramFastLottyChooseBaseActivity;
	}

	@Override
	public final void onInfo(JsonDetail detail)
	{
		activity.onDataUpdated(detail);
	}
}
