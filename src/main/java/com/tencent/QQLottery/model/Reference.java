/*
 * Model naming a reference and the issue it relates to.
 */
package com.tencent.QQLottery.model;

public final class Reference extends ModelBase {
	public String refName;
	public Issue refIssue;
}
