/*
 * Order model with id, name and issue fields, plus the inherited state.
 */
package com.tencent.QQLottery.model;

public final class OrderRecord extends ModelBase {
	public String orderId;
	public String orderName;
	public Issue issue;
}
