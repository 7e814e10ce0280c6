/*
 * Base contact fields shared by the detailed and simple contact records.
 */
package com.tencent.QQLottery.model;

public class ContactBase {
	public String contactAddress;
	public String contactPhone;
	public String contactMail;
	public String contactRemark;
}
