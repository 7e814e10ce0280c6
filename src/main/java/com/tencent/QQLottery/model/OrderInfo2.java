/*
 * Serializable model with entries, a detail and records; both lists start as empty lists.
 */
package com.tencent.QQLottery.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OrderInfo2 extends BaseModel implements Serializable {
	/** 投注号码组 */
	public List entries = new ArrayList();
	public Detail detail;
	/** 投注记录列表 */
	public List records = new ArrayList();
}
