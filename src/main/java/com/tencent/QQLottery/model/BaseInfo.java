/*
 * Serializable base of six string fields, extended by BetInfo and ExtendedInfo.
 */
package com.tencent.QQLottery.model;

import java.io.Serializable;

public abstract class BaseInfo implements Serializable {

	public String id;
	public String name;
	public String code;
	public String text;
	public String note;
	public String extra;
}
