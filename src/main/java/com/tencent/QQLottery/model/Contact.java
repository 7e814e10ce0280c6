/*
 * Plain holder of an id, a name and an address, all strings.
 */
package com.tencent.QQLottery.model;

public final class Contact {

	public String id;
	public String name;
	public String address;
}
