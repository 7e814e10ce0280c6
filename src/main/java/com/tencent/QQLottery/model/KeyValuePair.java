/*
 * Mutable string key and value pair with no other behaviour.
 */
package com.tencent.QQLottery.model;

public final class KeyValuePair {

	public String key;
	public String value;
}
