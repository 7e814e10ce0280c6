package com.tencent.QQLottery.model;

/**
 * Teams, scores and state of one football match. header is set when the server answers with a
 * responcode.
 */
public final class BetmidLogo extends BaseModel {
	public Detail header;
	public String hostName;
	public String guestName;
	public String hostScore;
	public String guestScore;
	public String hostHalfScore;
	public String guestHalfScore;
	/**
	 * Seconds since the epoch, as text.
	 */
	public String matchTime;
	/**
	 * Two-digit state code from Constants.channelCodes, e.g. "01".
	 */
	public String status;
	/**
	 * Start of the running half (banchangTime) and the server time of the reply, in seconds.
	 */
	public long halfStart;
	public long serverTime;
}
