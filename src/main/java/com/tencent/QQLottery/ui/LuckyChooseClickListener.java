/*
 * Handles clicks on the lucky-number screen by switching on the view id. Two ids fill and open a
 * list popup, one queues the generated result and opens a purchase screen, one regenerates
 * numbers, and one closes the popup. Each list popup pairs an item listener that records a
 * tentative row with a confirm listener that commits it.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Tools;

final class LuckyChooseClickListener implements View.OnClickListener
{
	final LuckyChooseNumActivity activity;
	
	LuckyChooseClickListener(LuckyChooseNumActivity luckychoosenumactivity)
	{
		super();
		activity = luckychoosenumactivity;
	}
	
	@Override
	public void onClick(View view)
	{
		// Runs first for every click, including ids that no case handles.
		activity.hideSoftInput();
		switch(view.getId())
		{
		case R.id.ll_caizhong:
			activity.dialogTitleView.setText(R.string.caizhong_input_tips);
			// The adapter gets the last confirmed index, selectedCountH, so reopening the popup
			// shows the committed choice rather than an unconfirmed tap.
			LotteryTypeAdapter adapter = new LotteryTypeAdapter(activity, activity.activity, activity.lotteryTypes, activity.selectedCountH);
			activity.luckyListView.setAdapter(adapter);
			activity.luckyListView.setOnItemClickListener(activity.lotteryTypeItemListener);
		 	// A fresh confirm listener is attached on each open; it copies selectedCountJ into
		 	// selectedCountH.
		 	activity.confirmButton.setOnClickListener(new LuckyCaizhongConfirmListener(this));
			if(activity.dialogLayout != null) {
				activity.showPopup(activity.dialogLayout);
			}
			break;
			
		case R.id.ll_lucky_choose_type:
			activity.typePopTitleView.setText(R.string.luckytype_input_tips);
		 	activity.chooseTypeListView.setOnItemClickListener(activity.chooseTypeItemListener);
			
		 	LotteryTypeAdapter adapter2 = new LotteryTypeAdapter(activity, activity.activity, activity.chooseTypes, activity.selectedCountI);
	 	 	activity.chooseTypeListView.setAdapter(adapter2);
		 	activity.confirmTypeButton.setOnClickListener(new LuckyTypeConfirmListener(this));
		 	// The popup is shown only when its layout exists, but the adapter and listeners are
		 	// set either way.
		 	if(activity.typePopLayout != null)
			{
		 		activity.showPopup(activity.typePopLayout);
			}
		 	break;
		case R.id.btn_confirm_bet:
			activity.dismissPopup();
			// Names are matched against string resources ignoring case; if none matches, the popup
			// is still dismissed and nothing is queued.
			if(activity.lotteryType.equalsIgnoreCase(activity.getString(R.string.ssq)))
			{
				// Inserting at index 0 puts the new result ahead of any entries already in the
				// list.
				AppData.selectedBets.add(0, activity.ssqResult);
				Tools.launchActivity(activity.activity, SsqBuyActivity.class);
			} else
			if(activity.lotteryType.equalsIgnoreCase(activity.getString(R.string.dlt))) 
			{
				AppData.recordList.add(0, activity.ssqResult);
				Tools.launchActivity(activity.activity, DltBuyActivity.class);
			} else
			if(activity.lotteryType.equalsIgnoreCase(activity.getString(R.string.pl3))) {
				// The lucky numbers are one digit a position: a direct bet.
				AppData.gameTypeB = "3_2";
				AppData.getCacheListF().add(0, activity.pl3Result);
				Tools.launchActivity(activity.activity, Pl3BuyActivity.class);
			} else
			if(activity.lotteryType.equalsIgnoreCase(activity.getString(R.string.pl5))) {
				AppData.listP.add(0, activity.pl5Result);
				Tools.launchActivity(activity.activity, Pl5BuyActivity.class);
			} else
			if(activity.lotteryType.equalsIgnoreCase(activity.getString(R.string.qxc))) {
				AppData.historyList.add(0, activity.qxcResult);
				Tools.launchActivity(activity.activity, QxcBuyActivity.class);
			} else
			if(activity.lotteryType.equalsIgnoreCase(activity.getString(R.string.fc3d_zx))) 
			{
				AppData.currentIssue = "7_2";
				AppData.getIssueList().add(0, activity.fc3dResult);
				Tools.launchActivity(activity.activity, Fc3dBuyActivity.class);
			}
		 	break;
		case R.id.btn_get_luckynum:
			// Earlier results are removed before generateLuckyNumber runs.
			activity.chooseView.removeAllViews();
			activity.generateLuckyNumber();
			break;
		case R.id.iv_clear:
			activity.dismissPopup();
			break;
		}
		
	}
}
