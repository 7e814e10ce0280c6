/*
 * One match of a pairing reply with its three handicap odds; result points to the reply that holds
 * it.
 */
package com.tencent.QQLottery.model;

/**
 * 配对的对阵：主客队、让球胜平负三项赔率（胜、平、负）与让球
 */
public final class PeiDuiMatch {
	final PeiDuiResult result;
	public String hostTeam;
	public String guestTeam;
	public String spFirst;
	public String spSecond;
	public String spThird;
	public String rangQiu;

	public PeiDuiMatch(PeiDuiResult result) {
		this.result = result;
	}
}
