/*
 * Ticket model: type, description, name, number, count, prize, time, status, issue and raw image
 * bytes.
 */
package com.tencent.QQLottery.model;

public final class TicketData extends ModelBase {
	public int ticketType;
	public String ticketDesc;
	public String ticketName;
	public String ticketNumber;
	public int ticketCount;
	public int ticketPrize;
	public long ticketTime;
	public int ticketStatus;
	public Issue ticketIssue;
	public byte[] ticketImage;
}
