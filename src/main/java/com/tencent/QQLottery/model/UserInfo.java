/*
 * Response model for a user: ids, name, password bytes, remember flag, session key and last login
 * time.
 */
package com.tencent.QQLottery.model;

public final class UserInfo extends BaseModel {

	public String userId;
	public byte[] password;

	public Detail account;

	public String userName;
	public int id;
	public int rememberPassword;
	public String sessionKey;

	public long lastLoginDate;

	public UserInfo() {
	}
}
