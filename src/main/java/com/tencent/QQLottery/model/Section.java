/*
 * Holder of a title and an item list created empty.
 */
package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.List;

public final class Section {

	public String title;
	public List items;

	public Section() {
		items = new ArrayList();
	}
}
