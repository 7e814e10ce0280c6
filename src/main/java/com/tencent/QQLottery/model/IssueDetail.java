/*
 * String details of one issue (number, name, status, time, date, description and code), linked to
 * the IssueInfo passed to the constructor.
 */
package com.tencent.QQLottery.model;

public final class IssueDetail {
	final IssueInfo issueInfo;
	public String issueNo;
	public String issueName;
	public String issueStatus;
	public String issueTime;
	public String issueDate;
	public String issueDesc;
	public String issueCode;
	
	public IssueDetail(IssueInfo issueinfo) {
		issueInfo = issueinfo;
	}
}
