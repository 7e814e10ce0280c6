/*
 * Holds an account detail reply: an issue, a code, title and tag strings, and a growable list of
 * items.
 */
package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.List;

public final class AccountDetailResult extends ModelBase {
	public Issue issue;
	private String code;
	private String title;
	private String tag;
	private List items;

	public AccountDetailResult() {
		// items starts empty rather than null, so addItem and getItems work without a null check.
		items = new ArrayList();
	}
	
	public final List getItems() {
		return items;
	}
	
	public final void addItem(Object o) {
		items.add(o);
	}

	public final void setTitle(String s) {
		title = s;
	}

	public final String getCode() {
		return code;
	}
	
	public final void setTag(String s) {
		tag = s;
	}

	public final void setCode(String s) {
		code = s;
	}
}
