/*
 * Response model with a Detail header and a HashMap created empty.
 */
package com.tencent.QQLottery.model;

import java.util.HashMap;

public final class ValueMap extends BaseModel {

	public Detail header;
	public HashMap values;

	public ValueMap() {
		values = new HashMap();
	}
}
