/*
 * Plain holder of one key string and one value string.
 */
package com.tencent.QQLottery.model;

public final class KeyValue {

	public String key;
	public String value;

	public KeyValue() {
	}
}
