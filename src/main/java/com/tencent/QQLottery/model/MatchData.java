/*
 * Serializable match bundle of an issue plus matches, bets, events, odds, standings and injuries
 * lists, each created empty by the constructor so no list starts null.
 */
package com.tencent.QQLottery.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class MatchData extends ModelBase implements Serializable {
	public Issue issue;
	public List matches;
	public List bets;
	public List events;
	public List odds;
	public List standings;
	public List injuries;

	public MatchData() {
		matches = new ArrayList();
		bets = new ArrayList();
		events = new ArrayList();
		odds = new ArrayList();
		standings = new ArrayList();
		injuries = new ArrayList();
	}
}
