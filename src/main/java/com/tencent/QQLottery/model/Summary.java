/*
 * Summary model with name, number, issue, note and date fields.
 */
package com.tencent.QQLottery.model;

public final class Summary extends ModelBase {
	public String summaryName;
	public String summaryNo;
	public Issue summaryIssue;
	public String summaryNote;
	public String summaryDate;
}
