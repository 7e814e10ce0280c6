package com.tencent.QQLottery.model;

import java.util.HashMap;

public final class IssueInfo extends ModelBase {
	public Issue issue;
	public HashMap infoMap;

	/**
	 * infoMap starts empty, so entries can be added directly.
	 */
	public IssueInfo() {
		this.infoMap = new HashMap();
	}
}
