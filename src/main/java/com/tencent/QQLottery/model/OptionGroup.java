/*
 * A title plus an untyped list of options that starts empty.
 */
package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 投注选项组
 */
public final class OptionGroup {
	/** 群标题 */
	public String title;
	public List options = new ArrayList();
}
