/*
 * Response model with a header, code, name, long time, remark and an int count.
 */
package com.tencent.QQLottery.model;

public final class Record extends BaseModel {

	public Detail header;
	public String code;
	public String name;
	public long time;
	public String remark;
	public int count;
	
	public Record() {
	}
}
