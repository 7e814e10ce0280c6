/*
 * Response model pairing a Detail header with an entry list left null.
 */
package com.tencent.QQLottery.model;

import java.util.List;

public final class ResultPage extends BaseModel {

	public Detail header;
	public List entries;

	public ResultPage() {
	}
}
