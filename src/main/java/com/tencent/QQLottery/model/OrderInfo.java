/*
 * Response model with a Detail header, a code and a name.
 */
package com.tencent.QQLottery.model;

public final class OrderInfo extends BaseModel {

	public Detail header;
	public String code;
	public String name;

	public OrderInfo() {
	}
}
