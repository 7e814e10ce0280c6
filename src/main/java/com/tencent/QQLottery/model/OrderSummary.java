/*
 * Order summary model with id, name and issue, plus the inherited state.
 */
package com.tencent.QQLottery.model;

public final class OrderSummary extends ModelBase {
	public String orderId;
	public String orderName;
	public Issue issue;
}
