/*
 * Serializable catalog: an issue plus an untyped item list, initially empty.
 */
package com.tencent.QQLottery.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Catalog extends ModelBase implements Serializable {
	public Issue catalogIssue;
	public List catalogItems = new ArrayList();
}
