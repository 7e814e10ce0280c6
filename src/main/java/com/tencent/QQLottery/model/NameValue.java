/*
 * Plain holder for one name and value string pair.
 */
package com.tencent.QQLottery.model;

public final class NameValue {
	/** 键 */
	public String name;
	/** 值 */
	public String value;
}
