package com.tencent.QQLottery.model;

public final class MatchItem {
	public String matchId;
	public String matchNo;
	public String league;
	public String matchTime;
	public String homeTeam;
	public String awayTeam;
	public String status;
	public String fullScore;
	public String halfScore;
	public String handicapLine;
	public String winOdds;
	public String drawOdds;
	public String loseOdds;
	/**
	 * Each flag array has two slots, pairing with a two-element value array below.
	 */
	public boolean winFlags[] = new boolean[2];
	public boolean drawFlags[] = new boolean[2];
	public boolean loseFlags[] = new boolean[2];
	public boolean handicapFlags[] = new boolean[2];
	public String scoreHome;
	public String scoreAway;
	public String handicapValue;
	public String matchNote;
	/**
	 * Values default to the string "0", not null.
	 */
	public String[] winValues = { "0", "0" };
	public String[] drawValues = { "0", "0" };
	public String[] loseValues = { "0", "0" };
	public String[] handicapValues = { "0", "0" };
	public String result;
	/**
	 * Twelve flags, all false initially.
	 */
	public boolean[] scoreFlags = new boolean[12];
	public String remark;
	public String stage;
}
