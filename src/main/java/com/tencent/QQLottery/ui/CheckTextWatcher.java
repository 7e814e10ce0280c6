/*
 * Shows the name field's delete button after each edit, but only while the field has text and
 * AppConstants.drawStatus is "0" (case ignored); otherwise the button is gone.
 */
package com.tencent.QQLottery.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.QQLottery.util.AppConstants;

final class CheckTextWatcher implements TextWatcher {
    final MyDrawingActivity activity;

    private CheckTextWatcher(MyDrawingActivity activity) {
        this.activity = activity;
    }

    CheckTextWatcher(MyDrawingActivity activity, byte b) {
        this(activity);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // WithdrawTask sets drawStatus to "1" after a successful withdrawal, so from then on this
        // branch hides the button whatever the text.
        if (s.length() > 0 && AppConstants.drawStatus.equalsIgnoreCase("0")) {
            this.activity.nameDeleteButton.setVisibility(0);
        } else {
            this.activity.nameDeleteButton.setVisibility(8);
        }
    }
}
