/*
 * Joins the reply's pieces by key. codeIds lists the codes, codeToMatchId and codeToDetails map
 * each code, and matchIdToMatch maps each match id to its PeiDuiMatch.
 */
package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 竞彩足球单场配对的回复：各投注串的编号、其对应的场次编号与配对明细（PeiDuiDetail 列表），
 * 以及各场次的对阵与赔率（PeiDuiMatch）；服务器报错时 error 为回复码（issueId）与提示（issueName）
 */
public final class PeiDuiResult extends ModelBase {
	public List codeIds = new ArrayList();
	public Map codeToMatchId = new HashMap();
	public List matchIds = new ArrayList();
	public Map codeToDetails = new HashMap();
	public Map matchIdToMatch = new HashMap();
	public Issue error;
}
