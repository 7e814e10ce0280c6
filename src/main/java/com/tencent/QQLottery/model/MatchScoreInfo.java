package com.tencent.QQLottery.model;

/**
 * String score fields tied to the BettingDetailInfo passed to the constructor.
 */
public final class MatchScoreInfo {
	final BettingDetailInfo bettingInfo;
	public String scoreCode;
	public String scoreTime;
	public String scoreHome;
	public String scoreAway;
	public String scoreStatus;
	public String scoreDesc;
	public String scoreHalf;

	public MatchScoreInfo(BettingDetailInfo bettingdetailinfo) {
		bettingInfo = bettingdetailinfo;
	}
}
