/*
 * Holder of a title and an item list that starts empty.
 */
package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.List;

public final class Group {

	public String title;
	public List items;

	public Group() {
		items = new ArrayList();
	}
}
