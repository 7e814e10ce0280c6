/*
 * Serializable model pairing a Detail header with an item list that starts empty.
 */
package com.tencent.QQLottery.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class CartList extends BaseModel implements Serializable {

	public Detail header;
	public List items;

	public CartList() {
		items = new ArrayList();
	}
}
