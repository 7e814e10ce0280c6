package com.tencent.QQLottery.model;

/**
 * One row of a team's league table: all of its matches, its home matches or its away matches.
 */
public final class StandingRow {
	public int matchCount;
	public int winCount;
	public int loseCount;
	public int drawCount;
	public int goalCount;
	/**
	 * Goals conceded.
	 */
	public int fumbleCount;
	/**
	 * Goal difference.
	 */
	public int fjingCount;
	public int points;
	public int rank;
}
