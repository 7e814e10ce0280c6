/*
 * BaseInfo holder adding a third code, name and text string.
 */
package com.tencent.QQLottery.model;

public final class ExtendedInfo extends BaseInfo {

	public String code3;
	public String name3;
	public String text3;
}
