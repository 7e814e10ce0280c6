/*
 * Serializable model with a Detail header, a note, and item and extra lists created empty, so
 * callers can add without null checks.
 */
package com.tencent.QQLottery.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Cart extends BaseModel implements Serializable {

	public Detail header;
	public List items;
	public List extras;
	public String note;

	public Cart() {
		items = new ArrayList();
		extras = new ArrayList();
	}
}
