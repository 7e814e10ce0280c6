/*
 * A named group of odds entries whose list stays null until assigned.
 */
package com.tencent.QQLottery.model;

import java.util.List;

public final class OddsGroup {
	public String groupName;
	public List entries;
}
