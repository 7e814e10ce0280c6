/*
 * A named group of items whose list the constructor creates empty.
 */
package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.List;

public final class MatchGroup {
	public String groupName;
	public List items;

	public MatchGroup() {
		items = new ArrayList();
	}
}
