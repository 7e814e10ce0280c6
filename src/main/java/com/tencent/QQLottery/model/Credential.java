/*
 * Plain holder for a user name and its token string.
 */
package com.tencent.QQLottery.model;

public final class Credential {
	public String userName;
	public String userToken;
}
