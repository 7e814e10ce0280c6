/*
 * Holds one match entry: its type, order, label and key, plus per-play selection flags, odds, ids
 * and display text. Selection arrays are fixed at 3, 3, 31, 9, 8 and 3 slots, while the odds
 * arrays start null. MatchDetail relies on isValid and equals to filter and de-duplicate entries.
 */
package com.tencent.QQLottery.model;

public final class MatchItem2 {

	public String order;
	public String type;
	public String label;
	public String key;

	/** 竞彩足球各玩法的所选项：胜平负、让球胜平负、比分、半全场、总进球 */
	public boolean[] spfSelected = new boolean[3];
	public boolean[] rqspfSelected = new boolean[3];
	public boolean[] bfSelected = new boolean[31];
	public boolean[] bqspfSelected = new boolean[9];
	public boolean[] zjqSelected = new boolean[8];
	/** 与上面各项一一对应的赔率 */
	public String[] spfOdds;
	public String[] rqspfOdds;
	public String[] bfOdds;
	public String[] bqspfOdds;
	public String[] zjqOdds;
	/** 单关胜平负：所选 0 胜、1 平、2 负及其赔率 */
	public boolean[] resultSelected = new boolean[3];
	public String winOdds;
	public String drawOdds;
	public String loseOdds;
	/** 可过关的最多场数，整数串；提交时取各场最小者 */
	public String passLimit;
	/** 提交用的场次编号：单一玩法用 jczId，混合过关用 mixJczId */
	public String jczId;
	public String mixJczId;
	public String wi;
	/** 排序用：先按 primaryOrder，再按 secondaryOrder，均为整数串 */
	public String primaryOrder;
	public String secondaryOrder;
	/** 列表所示的场次信息 */
	public String matchId;
	public String matchName;
	public String competitionName;
	public String hostName;
	public String guestName;
	/** 截止时间（秒） */
	public String endTime;
	/** 胜平负与让球胜平负的让球数 */
	public String spfRq;
	public String rqspfRq;
	/** 当前玩法（胜平负或让球胜平负）显示的赔率、让球与所选项，displaySelected 与该玩法的数组为同一对象 */
	public String displayWinOdds;
	public String displayDrawOdds;
	public String displayLoseOdds;
	public String displayRq;
	public boolean[] displaySelected;
	/** 历史交锋查询用的主、客队编号 */
	public String historyHostId;
	public String historyGuestId;
	/** 已选场次的标题与倍数提示 */
	public String title;
	public String multipleHint;

	/**
	 * Only types "0" and "1", ignoring case, can pass, and then order and key must both parse to
	 * integers above zero. For example, type "1" with order "3" and key "0" fails, and non-numeric
	 * text returns false from the catch.
	 */
	public final boolean isValid() {
		boolean flag = true;
		if ((type.equalsIgnoreCase("0") || type.equalsIgnoreCase("1"))) {
			try {
				int i = Integer.valueOf(order).intValue();
				int j = Integer.valueOf(key).intValue();
				if (i <= 0 || j <= 0)
					flag = false;
			} catch (Exception e) {
				return false;
			}
			return flag;
		} else {
			return false;
		}
	}

	/**
	 * Equal when key, type, order and label all match ignoring case; obj must be a MatchItem2.
	 */
	public final boolean equals(Object obj) {
		MatchItem2 item = (MatchItem2) obj;
		return key.equalsIgnoreCase(item.key)
				&& type.equalsIgnoreCase(item.type)
				&& order.equalsIgnoreCase(item.order)
				&& label.equalsIgnoreCase(item.label);
	}
}
