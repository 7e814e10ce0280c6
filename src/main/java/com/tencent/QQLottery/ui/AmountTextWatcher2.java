/*
 * Limits the withdrawal amount field of MyDrawingActivity to at most two decimal places, and shows
 * its delete button only while the field holds text.
 */
package com.tencent.QQLottery.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher2 implements TextWatcher {
    final MyDrawingActivity activity;

    private AmountTextWatcher2(MyDrawingActivity activity) {
        this.activity = activity;
    }

    AmountTextWatcher2(MyDrawingActivity activity, byte b) {
        this(activity);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            String amountIntger = s.toString();
            // split takes a regex, so the dot is escaped. E.g. "12.345" gives ["12","345"]; the
            // fraction has 3 digits, so the text becomes "12.34" and the cursor moves to its end.
            String[] intgerSrringa = amountIntger.split("\\.");
            int length = intgerSrringa.length;
            if (length > 1 && intgerSrringa[1].length() > 2) {
                // setText fires this watcher again, but the new fraction has 2 digits, so the
                // second pass changes nothing; any exception here is swallowed.
                this.activity.moneyInput.setText(String.valueOf(intgerSrringa[0]) + "." + intgerSrringa[1].substring(0, 2));
                this.activity.moneyInput.setSelection(this.activity.moneyInput.getText().length());
            }
        } catch (Exception e) {
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            this.activity.moneyDeleteButton.setVisibility(0);
        } else {
            this.activity.moneyDeleteButton.setVisibility(8);
        }
    }
}
