/*
 * Model naming an issue by id and name, plus the inherited state.
 */
package com.tencent.QQLottery.model;

public final class Issue extends ModelBase {
	public String issueId;
	public String issueName;
}
