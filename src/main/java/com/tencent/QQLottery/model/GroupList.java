/*
 * Holder of a title and an entry list, null until assigned.
 */
package com.tencent.QQLottery.model;

import java.util.List;

public final class GroupList {
	public String title;
	public List entries;
}
