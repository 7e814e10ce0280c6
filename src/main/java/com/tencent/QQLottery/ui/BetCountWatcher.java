/*
 * Keeps the chase-period field of Jk3Activity between 1 and maxPeroids, copies its value into
 * chaseCount and recomputes the total. onTextChanged clamps by rewriting the text, which runs the
 * watcher again. afterTextChanged then parses the final text and moves the cursor to the end.
 */
package com.tencent.QQLottery.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 投注期数监听器
 * 
 */
final class BetCountWatcher implements TextWatcher {
	final Jk3Activity activity;

	private BetCountWatcher(Jk3Activity activity) {
		this.activity = activity;
	}

	BetCountWatcher(Jk3Activity activity, byte b) {
		this(activity);
	}

	public final void afterTextChanged(Editable editable) {
		if (activity.chaseEt.getText().toString().length() > 0) {
			activity.chaseCount = Integer.parseInt(activity.chaseEt.getText().toString().trim());
		} else {
			// An empty field counts as one period.
			activity.chaseCount = Integer.parseInt("1");
		}
		activity.chaseEt.setSelection(activity.chaseEt.getText().length());
		activity.updateTotal();
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		// Text that does not parse as an integer, such as an empty field, throws here and is
		// ignored.
		try {
			Object obj = Integer.valueOf(charsequence.toString());
			// For example, with maxPeroids "50", typing 80 replaces the text with "50", and typing
			// 0 replaces it with "1".
			if ((Integer) obj > Integer.valueOf(activity.maxPeroids)) {
				activity.chaseEt.setText(activity.maxPeroids);
				activity.chaseEt.setSelection(activity.chaseEt.getText().length());
			} else if ((Integer) obj < Integer.valueOf("1")) {
				activity.chaseEt.setText("1");
				activity.chaseEt.setSelection(activity.chaseEt.getText().length());
			}
		} catch (Exception localException) {
		}
	}

}
