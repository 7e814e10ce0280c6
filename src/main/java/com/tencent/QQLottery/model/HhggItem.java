package com.tencent.QQLottery.model;

/**
 * Keeps a reference to the MatchBetDetail passed to its constructor.
 */
public final class HhggItem {
	final MatchBetDetail matchBetDetail;
	public String hhggIssue;
	public String hhggName;
	public String hhggDate;
	public String hhggResult;
	
	public HhggItem(MatchBetDetail matchbetdetail) {
		matchBetDetail = matchbetdetail;
	}
}
