/*
 * Standings overview holding an Issue, home and away row lists and three maps, all created empty
 * by the constructor; OverviewHomeRow and OverviewAwayRow keep a reference back to it.
 */
package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StatsOverview extends ModelBase {
	public Issue issue;
	public List homeList;
	public List awayList;
	public Map homeMap;
	public Map awayMap;
	public Map combinedMap;

	public StatsOverview() {
		homeList = new ArrayList();
		awayList = new ArrayList();
		homeMap = new HashMap();
		awayMap = new HashMap();
		combinedMap = new HashMap();
	}
}
