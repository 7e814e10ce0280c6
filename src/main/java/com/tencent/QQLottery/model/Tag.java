package com.tencent.QQLottery.model;

/**
 * A K3 bet code in tag; the redeem-code check reply (checkCdk) fills tagIssue with the reply code
 * and message and tagName with the bound mobile number.
 */
public final class Tag extends ModelBase {

	public String tag;
	public Issue tagIssue;
	public String tagName;
}
