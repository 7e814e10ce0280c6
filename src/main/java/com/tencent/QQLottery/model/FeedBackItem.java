/*
 * Feedback entry holding a drawable icon plus title, date and content strings, all null until set.
 */
package com.tencent.QQLottery.model;

import android.graphics.drawable.Drawable;

public final class FeedBackItem extends ModelBase {
	public Drawable icon;
	public String feedbackTitle;
	public String feedbackDate;
	public String feedbackContent;

	public FeedBackItem() {
	}
}
