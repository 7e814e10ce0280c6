/*
 * Forwards PeriodListener events to its activity: onStart resets the activity's state, onTick
 * passes the number to onNumberChanged, and onUpdate hands the JsonDetail to onDataLoaded.
 */
package com.tencent.QQLottery.ui.base;

import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.model.PeriodListener;

public final class ChooseCallback implements PeriodListener {
	final FastLottyChooseBaseActivity activity;
	protected ChooseCallback(FastLottyChooseBaseActivity paramFastLottyChooseBaseActivity)
	{
		activity = paramFastLottyChooseBaseActivity;
	}
	@Override
	public final void onStart()
	{
		activity.resetState();
	}
	@Override
	public final void onTick(int paramInt)
	{
		activity.onNumberChanged(paramInt);
	}
	@Override
	public final void onUpdate(JsonDetail detail)
	{
		activity.onDataLoaded(detail);
	}
}
