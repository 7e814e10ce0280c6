/*
 * Holder of name, code, key, text and note strings, bound to the ValueMap passed at construction.
 */
package com.tencent.QQLottery.model;

public final class ItemHolder {

	public String name;
	public String code;
	public String key;
	public String text;

	public String note;
	final ValueMap owner;
	public ItemHolder(ValueMap valuemap) {
		owner = valuemap;
	}
}
