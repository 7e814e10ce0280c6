/*
 * Watches the buy-amount field of HemaiBuyActivity. Each finished edit goes to the activity's
 * onAmountChanged, and each keystroke is checked against the activity's maxCount, which
 * HemaiBuyLoader sets from the scheme's remaining count.
 */
package com.tencent.QQLottery.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class BuyAmountWatcher implements TextWatcher {
    final HemaiBuyActivity activity;

    private BuyAmountWatcher(HemaiBuyActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte parameter only selects this package-visible constructor, and its value is ignored.
     */
    BuyAmountWatcher(HemaiBuyActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.activity.onAmountChanged(s);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clamp the entered amount to the range 0..maxCount
        try {
            // Empty or non-numeric text makes valueOf throw, and the empty catch leaves the field
            // unchanged. With maxCount 50, typing 75 rewrites the field to "50" and moves the
            // cursor to its end.
            int number = Integer.valueOf(s.toString()).intValue();
            int remainNum;
            if (number > this.activity.maxCount) {
                remainNum = this.activity.maxCount;
                this.activity.numInput.setText(String.valueOf(this.activity.maxCount));
                this.activity.numInput.setSelection(this.activity.numInput.getText().length());
            } else if (number < 0) {
                this.activity.numInput.setText("0");
                this.activity.numInput.setSelection(this.activity.numInput.getText().length());
            }
        } catch (Exception e) {
        }
    }
}
