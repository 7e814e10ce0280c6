/*
 * Plain holder of six contact text fields, with no behavior.
 */
package com.tencent.QQLottery.model;

public final class ContactInfo {

	public String name;
	public String address;
	public String phone;
	public String email;
	public String company;
	public String remark;

}
