/*
 * Lets a listener be attached to a stretch of text: as a ClickableSpan, a tap on the spanned text
 * calls onClick, which forwards the view to the wrapped listener.
 */
package com.tencent.QQLottery.ui;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * [可点击文本]Span类，点击时转交给监听对象处理
 */
final class HemaiSpanClickListener extends ClickableSpan implements android.view.View.OnClickListener
{
	final HemaiBuyActivity activity;

	/** 监听对象 */
	private final android.view.View.OnClickListener listener;

	public HemaiSpanClickListener(final HemaiBuyActivity FromHemaibuyActivity, final android.view.View.OnClickListener ObjL)
	{
		super();
		activity = FromHemaibuyActivity;
		listener = ObjL;
	}

	@Override
	public final void onClick(View v)
	{
		this.listener.onClick(v);
	}

}
