/*
 * Statement model with name, number, issue and date, plus the inherited state.
 */
package com.tencent.QQLottery.model;

public final class Statement extends ModelBase {
	public String statementName;
	public String statementNo;
	public Issue statementIssue;
	public String statementDate;
}
