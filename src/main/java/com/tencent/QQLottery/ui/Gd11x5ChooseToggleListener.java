/*
 * Click handler that flips the activity's scroll area between expanded and collapsed once the
 * issue period is loaded, and otherwise sets a loading tip and requests the period.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.view.KpChooseScrollView;

/**
 * 广东11选5彩票选择切换监听器
 */
final class Gd11x5ChooseToggleListener implements View.OnClickListener {

	/**
	 * 广东11选5彩票的选择activity
	 */
	final Gd11x5ChooseActivity activity;

	/**
	 * 构建
	 * 
	 * @param activity
	 *            广东11选5彩票的选择activity
	 */
	Gd11x5ChooseToggleListener(Gd11x5ChooseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.issueLoaded) {
			// Indicator reset and bounds recording run on every toggle, before scrolled flips.
			activity.scrollIndicator.reset();
			((KpChooseScrollView) activity.scrollView)
					.recordOriginalBounds((KpChooseScrollView) activity.scrollView);
			activity.scrolled = !activity.scrolled;
			if (activity.scrolled) {
				activity.expandScroll();
			} else {
				activity.collapseScroll();
			}
		} else {
			// No toggle happens on this path; a click after loading does it.
			activity.refreshTip = "正在获取期号...";
			activity.periodRequest.load();
		}
	}
}
