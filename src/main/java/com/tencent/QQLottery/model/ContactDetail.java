/*
 * Contact record that adds a name to the shared contact fields.
 */
package com.tencent.QQLottery.model;

public final class ContactDetail extends ContactBase {
	public String detailName;
}
