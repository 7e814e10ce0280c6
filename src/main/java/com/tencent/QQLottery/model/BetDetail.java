package com.tencent.QQLottery.model;

/**
 * All bet fields are strings, and amount and time are not parsed here.
 */
public final class BetDetail extends ModelBase {
	public Issue issue;
	public String betNo;
	public String betName;
	public String betDesc;
	public String betStatus;
	public String betAmount;
	public String betTime;
}
