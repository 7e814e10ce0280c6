package com.tencent.QQLottery.model;

/**
 * Teams, scores and state of one match as the analysis screens show it. issue carries the reply
 * code (issueId) and message (issueName). status is the two-digit code from
 * Constants.channelCodes, startTime the kickoff in seconds and minute the minutes played. The
 * First fields name the guest team and its code, the Second fields the host team and its code:
 * the teams a user can cheer for.
 */
public final class MatchLogo extends ModelBase {
	public Issue issue;
	public String hostName;
	public String guestName;
	public String hostScore;
	public String guestScore;
	public String hostHalfScore;
	public String guestHalfScore;
	public String status;
	public String startTime;
	public String minute = "";
	public String drawOddsFirst;
	public String guestOddsFirst;
	public String drawOddsSecond;
	public String guestOddsSecond;
}
