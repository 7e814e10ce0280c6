/*
 * Model pairing a name with an issue, plus the inherited state.
 */
package com.tencent.QQLottery.model;

public final class Wrapper extends ModelBase {
	public String wrapperName;
	public Issue wrapperIssue;
}
