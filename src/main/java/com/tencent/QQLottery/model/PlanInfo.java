/*
 * Plan model with a name, an issue, and untyped item and child lists, initially empty.
 */
package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.List;

public final class PlanInfo extends ModelBase {
	public String planName;
	public Issue planIssue;
	public List planItems = new ArrayList();
	public List planChildren = new ArrayList();
}
