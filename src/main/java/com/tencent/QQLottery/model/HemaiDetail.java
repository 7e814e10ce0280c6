package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One group-buy scheme. error is set when the server answers with a responcode; entries holds
 * the BettingDetailEntry matches of a sports scheme and is empty otherwise.
 */
public final class HemaiDetail extends BaseModel {
	public Detail error;
	public String lotteryName;
	public String playType;
	public String playNameApp;
	public String hemaiNo;
	public String issue;
	public String title;
	public String description;
	public String initiator;
	public String initiatorId;
	public String initiatorCommission;
	public String joinedCount;
	public String totalCount;
	public String startMoney;
	public String money;
	public String unitPrice;
	public String progress;
	public String guaranteeCount;
	public String fullGuaranteeFlag;
	public String remainNum;
	public String totalSale;
	public String projectState;
	public String cpState;
	public String statusText;
	public int status;
	public String numbers;
	public String guoguan;
	public List entries = new ArrayList();
}
