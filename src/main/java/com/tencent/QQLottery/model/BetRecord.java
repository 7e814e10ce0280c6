/*
 * A RecordBase that adds a bet amount and a bet name as strings.
 */
package com.tencent.QQLottery.model;

public final class BetRecord extends RecordBase {
	public String betAmount;
	public String betName;

	public BetRecord() {
	}
}
