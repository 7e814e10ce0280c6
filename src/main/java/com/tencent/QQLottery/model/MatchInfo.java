package com.tencent.QQLottery.model;

/**
 * One football match of the live score list. Scores and cards are kept as the server's text;
 * status is the two-digit code from Constants.channelCodes, matchTime is seconds since the epoch
 * and halfTime the start of the current half in milliseconds.
 */
public final class MatchInfo {
	public String playId;
	public String leagueId;
	public String leagueName;
	public String hostName;
	public String guestName;
	public String hostScore;
	public String guestScore;
	public String hostHalfScore;
	public String guestHalfScore;
	public String hostRedCards;
	public String guestRedCards;
	public String hostYellowCards;
	public String guestYellowCards;
	public String matchTime;
	public String halfTime;
	public String status;
	public String formatStatus;
	public String nowTime;
	/**
	 * Minutes played, as shown in the list; computed on the client.
	 */
	public String minute = "";
}
