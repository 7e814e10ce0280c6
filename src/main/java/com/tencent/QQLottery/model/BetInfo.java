/*
 * BaseInfo holder adding a second name, code and text string.
 */
package com.tencent.QQLottery.model;

public final class BetInfo extends BaseInfo {

	public String name2;
	public String code2;
	public String text2;

	public BetInfo() {
	}
}
