/*
 * Cart contents: a checked flag, an issue and a linked list of items.
 */
package com.tencent.QQLottery.model;

import java.util.LinkedList;
import java.util.List;

public final class CartState extends ModelBase {
	public boolean checked = false;
	public Issue cartIssue;
	public List cartItems = new LinkedList();
}
