/*
 * Plain result model bundling logo, both teams' odds, detail, records, standings and matches.
 */
package com.tencent.QQLottery.model;

import java.util.List;

public final class ResultInfo extends BaseModel {
	public BetmidLogo logo;
	public MatchOdds homeOdds;
	public MatchOdds awayOdds;
	public Detail detail;
	public List records;
	public List standings;
	public List matches;
}
