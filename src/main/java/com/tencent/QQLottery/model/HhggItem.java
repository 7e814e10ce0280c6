package com.tencent.QQLottery.model;

/**
 * Keeps a reference to the BettingDetailEntry passed to its constructor.
 */
public final class HhggItem {
	final BettingDetailEntry matchBetDetail;
	public String hhggIssue;
	public String hhggName;
	public String hhggDate;
	public String hhggResult;
	
	public HhggItem(BettingDetailEntry matchbetdetail) {
		matchBetDetail = matchbetdetail;
	}
}
