package com.tencent.QQLottery.model;

import java.io.Serializable;
import java.util.List;

/**
 * One draw of one game: the latest of each game (draw results tab), a page of one game's history
 * and one draw's details. Serializable, because the details screen gets it as an intent extra.
 */
public final class LotteryDetail extends BaseModel implements Serializable {
	/** Game code, such as "ssq". */
	public String lotyName;
	public String lotyCnName;
	/** Issue number. */
	public String qihao;
	/** Draw numbers, comma separated; a '|' separates a second zone. */
	public String drawNumbers;
	public String awardTime;
	public String sellMoney;
	/** Jackpot carried over. */
	public String qihaoGc;
	/** Award levels as Contact: id the level name, name the winner count, address the prize. */
	public List awards;
	/** Server error: name holds the response code, code the message. */
	public Detail error;
}
