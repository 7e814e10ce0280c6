package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.List;

/**
 * All bet fields are strings, and amount and time are not parsed here. One scheme of the
 * getLotyScheme reply: betName, betNo, betTime, betAmount, betStatus and betDesc hold loty_cn_name,
 * project_no, start_time, prices, fastate and codes, issue.issueName the qihao; error is set when
 * the server answers with a responcode; entries holds the BettingDetailEntry matches.
 */
public final class BetDetail extends BaseModel {
	public Detail error;
	public Issue issue;
	public String betNo;
	public String betName;
	public String betDesc;
	public String betStatus;
	public String betAmount;
	public String betTime;
	public String fqrName;
	public String projectType;
	public String drawNumbers;
	public String isChase;
	public String multiple;
	public String guoguan;
	public String playNameApp;
	public String cancelQishu;
	public String finishQishu;
	public String totalQishu;
	public String playKp;
	public List entries = new ArrayList();
}
