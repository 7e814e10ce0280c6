/*
 * Holds one basketball match of a single play: the server's fields as text, the two parts of the
 * odds string and a two-slot pick array.
 */
package com.tencent.QQLottery.model;

/**
 * 竞彩篮球单一玩法（胜负、让分胜负、大小分）的一场比赛：场次信息、两项赔率与所选结果
 */
public final class MatchItem3 {
	public String playId;
	public String leagueId;
	public String qihaoId;
	public String gameNo;
	public String matchName;
	public String compoundTime;
	public String hostTeam;
	public String guestTeam;
	/** 服务器返回的赔率串，拆成 winSp、lossSp */
	public String ggJssp;
	/** 让分 */
	public String handicap;
	/** 大小分的预设总分 */
	public String defaultScore;
	/**
	 * Both are split from ggJssp, and their order matches the two slots of selected.
	 */
	public String winSp;
	public String lossSp;
	/** 所选结果：0 为第一项，1 为第二项 */
	public boolean[] selected = new boolean[2];
}
