package com.tencent.QQLottery.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the row views for HhResultAdapter: the team names, each play's row and the layout its
 * picked results go into, and the handicap of the handicap row. The byte argument only selects
 * the package-visible constructor.
 */
final class HhResultHolder {

	public TextView hostName;
	public TextView guestName;
	public LinearLayout spfSelectLayout;
	public LinearLayout rqspfSelectLayout;
	public LinearLayout bqspfSelectLayout;
	public LinearLayout zjqSelectLayout;
	public LinearLayout bfSelectLayout;
	public LinearLayout spfResultLayout;
	public LinearLayout rqspfResultLayout;
	public LinearLayout bqspfResultLayout;
	public LinearLayout zjqResultLayout;
	public LinearLayout bfResultLayout;
	public TextView rqspfValueView;
	final JczqHhBuyActivity activity;

	HhResultHolder(JczqHhBuyActivity activity, byte unused) {
		this.activity = activity;
	}
}
