package com.tencent.QQLottery.model;

/**
 * Asian handicap odds of one company: the fields ending in 1 are the opening odds, those ending
 * in 2 the current odds.
 */
public final class AsiaOddsRow {
	public String companyName;
	public String hostOdds1;
	public String hostOdds2;
	public String guestOdds1;
	public String guestOdds2;
	public String handicap1;
	public String handicap2;
}
