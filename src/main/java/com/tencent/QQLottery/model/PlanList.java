/*
 * Serializable response model with a Detail header and item and extra lists that both start empty.
 */
package com.tencent.QQLottery.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PlanList extends BaseModel implements Serializable {
	public Detail header;
	public List items;
	public List extras;

	public PlanList() {
		items = new ArrayList();
		extras = new ArrayList();
	}
}
