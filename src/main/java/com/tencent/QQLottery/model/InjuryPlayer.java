/*
 * One player's reason, name, position and number, with a reference to the InjuryInfo passed to the
 * constructor.
 */
package com.tencent.QQLottery.model;

public final class InjuryPlayer {
	final InjuryInfo injuryInfo;
	public String playerReason;
	public String playerName;
	public String playerPosition;
	public String playerNumber;
	
	public InjuryPlayer(InjuryInfo injuryinfo) {
		injuryInfo = injuryinfo;
	}
}
