/*
 * Model holding a single issue alongside the inherited state field.
 */
package com.tencent.QQLottery.model;

public final class Holder extends ModelBase {
	public Issue holderIssue;
}
