/*
 * Plain holder of a ticket's int id and its name, code, date, time, place and remark strings.
 */
package com.tencent.QQLottery.model;

public final class LotteryTicket {

	public int id;
	public String name;
	public String code;
	public String date;
	public String time;
	public String place;
	public String remark;

	public LotteryTicket() {
	}
}
