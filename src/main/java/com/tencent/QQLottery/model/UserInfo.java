package com.tencent.QQLottery.model;

public final class UserInfo extends BaseModel {

	public String token;
	public byte[] password;

	public Detail account;

	public String userName;
	public int id;
	public int rememberPassword;
	public String email;

	public long lastLoginDate;

	public UserInfo() {
	}
}
