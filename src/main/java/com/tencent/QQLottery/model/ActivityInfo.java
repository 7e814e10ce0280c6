/*
 * Holds an Issue and two linked lists, activities and notices, both created empty by the
 * constructor.
 */
package com.tencent.QQLottery.model;

import java.util.LinkedList;

public final class ActivityInfo extends ModelBase {
	public Issue issue;
	public LinkedList activities;
	public LinkedList notices;

	public ActivityInfo() {
		activities = new LinkedList();
		notices = new LinkedList();
	}
}
