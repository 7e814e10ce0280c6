/*
 * Holds the bet submission reply: detail carries the server's code and message, and the other
 * fields describe the placed scheme.
 */
package com.tencent.QQLottery.model;

/**
 * 投注提交的回复：detail 为服务器的回复码（name）与提示（code），其余为成功时的方案信息
 */
public final class BuyResult extends BaseModel {
	public Detail detail;
	public String lotyId;
	public String playId;
	public String projectId;
	public String projectNo;
	public String buyMoney;
	public String prices;
	public String qihaoId;
	public String totalSale;
}
