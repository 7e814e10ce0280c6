package com.tencent.QQLottery.model;

/**
 * String fields tied to the HemaiDetail passed to the constructor.
 */
public final class PeiDuiItem {
	final HemaiDetail bettingInfo;
	public String peiCode;
	public String peiTime;
	public String peiHome;
	public String peiAway;
	public String peiOdds;
	public String peiName;
	public String peiStatus;
	
	public PeiDuiItem(HemaiDetail bettingdetailinfo) {
		bettingInfo = bettingdetailinfo;
	}
}
