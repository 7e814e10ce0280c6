/*
 * Response model keeping its items, name, description and summary private behind accessors; items
 * starts as an empty list.
 */
package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.List;

public final class ItemGroup extends BaseModel {

	public Detail header;
	private List items;
	private String name;
	private String description;
	private String summary;

	public ItemGroup() {
		items = new ArrayList();
		name = null;
		description = null;
		summary = null;
	}

	/**
	 * Returns the live list, not a copy, so changes made through it show up in this group.
	 */
	public final List getItems() {
		return items;
	}

	public final void addItem(Object obj) {
		items.add(obj);
	}

	public final void setName(String s) {
		name = s;
	}

	public final String getSummary() {
		return summary;
	}

	public final void setDescription(String s) {
		description = s;
	}

	public final void setSummary(String s) {
		summary = s;
	}
}
