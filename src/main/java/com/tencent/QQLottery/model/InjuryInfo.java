package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.List;

public final class InjuryInfo extends ModelBase {
	public Issue issue;
	public String injuryLeague;
	public String injuryNote;
	public String injuryDate;
	public String injuryTeam;
	public List injuredPlayers;
	public List suspendedPlayers;
	public List doubtfulPlayers;
	public List otherPlayers;

	/**
	 * The four player lists start empty, so callers can add without null checks.
	 */
	public InjuryInfo() {
		injuredPlayers = new ArrayList();
		suspendedPlayers = new ArrayList();
		doubtfulPlayers = new ArrayList();
		otherPlayers = new ArrayList();
	}
}
