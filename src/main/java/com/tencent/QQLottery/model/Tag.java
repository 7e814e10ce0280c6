package com.tencent.QQLottery.model;

public final class Tag {

	public String tag;
}
