/*
 * Notice model: type, time, link, title, content and a related issue.
 */
package com.tencent.QQLottery.model;

public final class Notification2 extends ModelBase {
	public int noticeType;
	public long noticeTime;
	public String noticeUrl;
	public String noticeTitle;
	public String noticeContent;
	public Issue noticeIssue;
}
