package com.tencent.QQLottery.model;

/**
 * Money and points of the logged-in user. error is set when the server answers with a responcode.
 */
public final class AccountDetails extends BaseModel {
	public Detail error;
	public String userType;
	public String money;
	public String userPrize;
	public String frozenMoney;
	public String useableMoney;
	public String points;
	public String accountTotal;
}
