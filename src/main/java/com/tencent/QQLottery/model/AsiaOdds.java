/*
 * Holds an Issue and a list of odds entries, both null until assigned.
 */
package com.tencent.QQLottery.model;

import java.util.List;

public final class AsiaOdds extends ModelBase {
	public Issue issue;
	public List oddsList;
}
