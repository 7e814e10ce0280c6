/*
 * Holds one Beijing single-match game: the server's fields as text, plus a three-slot selections
 * array for the user's picks.
 */
package com.tencent.QQLottery.model;

/**
 * 北京单场的一场比赛（胜平负）：场次信息、三项赔率与所选结果
 */
public final class JczqMatchEntity {
	/** 排序用场次号，按整数比较 */
	public String orderNo;
	public String matchId;
	public String changci;
	public String changciCode;
	public String matchName;
	/** 所属联赛，按联赛筛选时用 */
	public String leagueId;
	/** 截止时间（秒） */
	public String endTime;
	public String gameTime;
	public String homeTeam;
	public String visitTeam;
	/** 让球数，整数串 */
	public String rangQiu;
	/**
	 * These are the odds of the three results, named in the same order as selections: host win,
	 * draw, host loss.
	 */
	public String winOdds;
	public String drawOdds;
	public String loseOdds;
	/** 所选结果：0 主胜(3)，1 平(1)，2 主负(0) */
	public boolean[] selections = new boolean[3];
}
