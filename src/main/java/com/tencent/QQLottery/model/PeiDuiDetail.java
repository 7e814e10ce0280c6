/*
 * One paired bet; result links it back to the pairing reply that holds it.
 */
package com.tencent.QQLottery.model;

/**
 * 配对中的一注：两场所选项及其赔率、倍数与奖金
 */
public final class PeiDuiDetail {
	final PeiDuiResult result;
	public String code1;
	public String code2;
	public String sp1;
	public String sp2;
	public String multiple;
	public String money;

	public PeiDuiDetail(PeiDuiResult result) {
		this.result = result;
	}
}
