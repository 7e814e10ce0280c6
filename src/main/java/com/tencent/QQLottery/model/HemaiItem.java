package com.tencent.QQLottery.model;

import java.io.Serializable;

/**
 * One group-buy scheme of the list. Serializable, because the join screen gets it as an intent
 * extra. progress and guarantee are percentages; prices is the scheme's total money.
 */
public final class HemaiItem implements Serializable {
	public String projectId;
	public String projectNo;
	public String issueId;
	public String lottoName;
	public String lottoType;
	public String playName;
	public String lottoCnName;
	public String playCnName;
	public String startTime;
	public String prices;
	public String organizerId;
	public String organizerName;
	public String progress;
	public String guarantee;
	public String onSale;
	public String joinNum;
	public String userStar;
}
