/*
 * A RecordBase for one exchange, with its status, id, name, count and date as strings.
 */
package com.tencent.QQLottery.model;

public final class ExchangeItem extends RecordBase {
	public String exchangeStatus;
	public String exchangeId;
	public String exchangeName;
	public String exchangeCount;
	public String exchangeDate;
}
