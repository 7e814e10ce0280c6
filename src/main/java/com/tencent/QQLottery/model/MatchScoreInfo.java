package com.tencent.QQLottery.model;

/**
 * String score fields tied to the HemaiDetail passed to the constructor.
 */
public final class MatchScoreInfo {
	final HemaiDetail bettingInfo;
	public String scoreCode;
	public String scoreTime;
	public String scoreHome;
	public String scoreAway;
	public String scoreStatus;
	public String scoreDesc;
	public String scoreHalf;

	public MatchScoreInfo(HemaiDetail bettingdetailinfo) {
		bettingInfo = bettingdetailinfo;
	}
}
