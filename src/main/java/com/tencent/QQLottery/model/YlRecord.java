/*
 * Record with id, name, date and description strings plus an item list left null.
 */
package com.tencent.QQLottery.model;

import java.util.ArrayList;

public final class YlRecord {
	public String ylId;
	public String ylName;
	public String ylDate;
	public String ylDesc;
	public ArrayList ylItems;
}
