/*
 * Shows the activity's delete button while the watched text field has any text and hides it with
 * GONE once the field is empty. Only afterTextChanged acts; the other two callbacks do nothing.
 */
package com.tencent.QQLottery.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class InputWatcher implements TextWatcher {
	final MyExchangeActvity activity;

	private InputWatcher(MyExchangeActvity exchangeActivity) {
		activity = exchangeActivity;
	}

	InputWatcher(MyExchangeActvity exchangeActivity, byte marker) {
		this(exchangeActivity);
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (editable.length() > 0) {
			this.activity.deleteButton.setVisibility(0);
		} else {
			this.activity.deleteButton.setVisibility(8);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
