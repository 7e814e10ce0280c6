package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.view.KpChooseScrollView;

/**
 * Once hasLatest is set, each click toggles the scroll view between expanded and collapsed. Before
 * that, a click only sets a pending tip and asks lotteryDataManager for the info.
 */
final class SyydjChooseExpandListener implements View.OnClickListener {
	final SyydjChooseActivity activity;

	SyydjChooseExpandListener(SyydjChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        if (activity.hasLatest) {
        	activity.scrollIndicator.onStart();
        	((KpChooseScrollView) activity.scrollView).recordOriginalBounds((KpChooseScrollView) activity.scrollView);
        	// After the flip, scrolled holds the new state: true expands and false collapses.
        	activity.scrolled = !activity.scrolled;
        	if (activity.scrolled) {
        		activity.expandScroll();
        	} else {
        		activity.collapseScroll();
        	}
        } else {
        	activity.pendingTip = "正在获取期号...";
            activity.lotteryDataManager.requestInfo();
        }
	}
}
