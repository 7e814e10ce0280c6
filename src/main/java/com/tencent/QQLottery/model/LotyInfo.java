package com.tencent.QQLottery.model;

/**
 * Current issue of one lottery as getLotyInfo answers it. detail is set only when the reply
 * carried an error code.
 */
public final class LotyInfo extends BaseModel {

	public String qihaoId;
	public String qihao;
	public String lastKjId;
	public String lastKjQihao;
	public String lastKjhm;
	public String companySellEndtime;
	public String officialSellEndtime;
	public String projectEndtime;
	public Detail detail;

	public LotyInfo() {
	}
}
