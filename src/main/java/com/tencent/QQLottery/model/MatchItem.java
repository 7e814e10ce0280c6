/*
 * Mutable state of one listed match: identity and schedule strings, scores and odds, the user's
 * selections for football and basketball plays, and the sale, single-match and minimum-multiple
 * settings read when the selection is submitted.
 */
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
	 * Each flag array has two slots created false, so nothing starts selected.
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
	 * Two-slot value arrays paired index by index with the flag arrays above, defaulting to "0"
	 * rather than null.
	 */
	public String[] winValues = { "0", "0" };
	public String[] drawValues = { "0", "0" };
	public String[] loseValues = { "0", "0" };
	public String[] handicapValues = { "0", "0" };
	public String result;
	/**
	 * Twelve score slots, all false at first.
	 */
	public boolean[] scoreFlags = new boolean[12];
	public String remark;
	public String stage;
	/** 所选结果：足球胜平负为 0 胜、1 平、2 负；篮球单一玩法用前两项 */
	public boolean[] selected = new boolean[3];
	/** 期号，提交时取各场最小者 */
	public String number;
	/** 让球（让分） */
	public String handicap;
	/** 篮球混合过关：胜负、让分胜负、大小分各两项的所选结果与赔率，胜分差的赔率与 scoreFlags 对应 */
	public boolean[] spfSelections = new boolean[2];
	public boolean[] rqspfSelections = new boolean[2];
	public boolean[] dxfSelections = new boolean[2];
	/**
	 * These odds arrays stay null until assigned, unlike the selection arrays, so readers must
	 * check before indexing.
	 */
	public String[] spfOdds;
	public String[] rqspfOdds;
	public String[] dxfOdds;
	public String[] scoreOdds;
	/** 篮球单一玩法两项的赔率，与 selected[0]、selected[1] 对应 */
	public String firstOdds;
	public String secondOdds;
	/** 提交时各场的附加值：让分胜负的让分、大小分的预设总分、胜分差及混合过关的玩法值 */
	public String playCode;
	public String dxfPlayCode;
	public String optionCode;
	/** 列表所示的场次信息 */
	public String leagueId;
	public String gameNo;
	public String gameDate;
	public String matchName;
	/** 截止时间（秒） */
	public String compoundTime;
	/** 服务器返回的胜平负赔率串 */
	public String spText;
	/** 已选场次的排序值，整数串 */
	public String sortKey;
	/** 篮球各玩法是否在售，"1" 为在售；胜负玩法的让分 */
	public String sfIsSale;
	public String rfsfIsSale;
	public String dxfIsSale;
	public String sfcIsSale;
	public String sfRf;
	/** 篮球混合过关：胜负、让分胜负、大小分、胜分差各玩法是否可投单关 */
	public boolean[] singleFlags = new boolean[4];
	/** 篮球混合过关：各玩法的最低倍数，移出或清空时写回倍数框 */
	public String sfValue = "1";
	public String rfsfValue = "1";
	public String dxfValue = "1";
	public String sfcValue = "1";
}
