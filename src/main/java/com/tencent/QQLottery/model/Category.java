/*
 * Serializable category with a name, an issue, and untyped lists of items and child entries, both
 * initially empty.
 */
package com.tencent.QQLottery.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Category extends ModelBase implements Serializable {
	public String categoryName;
	public Issue categoryIssue;
	public List categoryItems = new ArrayList();
	public List categoryChildren = new ArrayList();
}
