/*
 * Response model with a Detail header plus title, subtitle, code, remark, date and place strings.
 */
package com.tencent.QQLottery.model;

public final class ChoiceDetail extends BaseModel {

	public Detail header;
	public String title;
	public String subtitle;
	public String code;
	public String remark;
	public String date;
	public String place;
	
	public ChoiceDetail() {
	}
}
