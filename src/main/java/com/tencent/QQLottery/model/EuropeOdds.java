/*
 * Holds an Issue and a list of odds groups, both null until assigned.
 */
package com.tencent.QQLottery.model;

import java.util.List;

public final class EuropeOdds extends ModelBase {
	public Issue issue;
	public List oddsGroups;
}
