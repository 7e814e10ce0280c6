/*
 * Current-issue holder: an Issue, a map, game and issue identifiers, millisecond timings and the
 * server's error text.
 */
package com.tencent.QQLottery.model;

import java.util.HashMap;

public final class IssueInfo extends ModelBase {
	public Issue issue;
	public HashMap infoMap;

	/** 快3当前期：期次id（投注时的 issueId）、期号、可追期数 */
	public String gameType;
	public String gameId;
	public String issueName;
	/**
	 * Defaults to "1" until a caller assigns another count.
	 */
	public String maxChaseCount = "1";
	/** 开售、封盘、开奖及服务器当前时间（毫秒） */
	public long startTime;
	public long closeTime;
	public long drawTime;
	public long currentTime;
	/** 服务器拒绝时的提示 */
	public String error;

	public IssueInfo() {
		this.infoMap = new HashMap();
	}
}
