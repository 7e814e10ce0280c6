/*
 * Plain holder of one match's fields in a sports betting scheme, all kept as the server's text,
 * with no behaviour of its own.
 */
package com.tencent.QQLottery.model;

/**
 * One match of a sports betting scheme.
 */
public final class BettingDetailEntry {
	public String gameNo;
	public String visitingTeam;
	public String homeTeam;
	public String handicap;
	public String gameDate;
	public String matchNumber;
	public String matchName;
	public String banker;
	public String prize;
	public String score;
	public String matchResult;
	public String code;
}
