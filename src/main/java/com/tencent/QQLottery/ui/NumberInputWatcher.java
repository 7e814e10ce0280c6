/*
 * Watches the name field of LuckyChooseNumActivity, switching its background on each edit and
 * dropping a trailing space.
 */
package com.tencent.QQLottery.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.QQLottery.R;

final class NumberInputWatcher
	implements TextWatcher
{
	final LuckyChooseNumActivity activity;

	NumberInputWatcher(LuckyChooseNumActivity LuckyChooseNumActivity)
	{
		this.activity = LuckyChooseNumActivity;
	}

	public final void afterTextChanged(Editable editable)
	{
		if (editable.length() <= 0)
			return;
		// Only the last character is checked. Deleting it changes the editable again, which calls
		// this method once more.
		int i = -1 + editable.length();
		if (editable.charAt(i) == ' ')
			editable.delete(i, i + 1);
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
		activity.nameEdit.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.img_edit_click));
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}
}
