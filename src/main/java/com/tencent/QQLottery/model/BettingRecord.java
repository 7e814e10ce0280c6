/*
 * A RecordBase that adds a betting id, amount and name, all strings.
 */
package com.tencent.QQLottery.model;

public final class BettingRecord extends RecordBase {
	public String bettingId;
	public String bettingAmount;
	public String bettingName;

	public BettingRecord() {
	}
}
