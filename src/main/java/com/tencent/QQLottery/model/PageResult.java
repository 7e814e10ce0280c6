/*
 * Response model with a Detail header and an entry list, null until set.
 */
package com.tencent.QQLottery.model;

import java.util.List;

public final class PageResult extends BaseModel {

	public Detail header;
	public List entries;

	public PageResult() {
	}
}
