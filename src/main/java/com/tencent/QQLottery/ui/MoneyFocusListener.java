/*
 * Shows the amount field's delete button only while the view has focus and moneyInput holds text;
 * on losing focus the button is always hidden (visibility 8).
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.Button;

final class MoneyFocusListener implements View.OnFocusChangeListener {
    final MyDrawingActivity activity;

    private MoneyFocusListener(MyDrawingActivity activity) {
        this.activity = activity;
    }

    MoneyFocusListener(MyDrawingActivity activity, byte b) {
        this(activity);
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        int i;
        Button button = this.activity.moneyDeleteButton;
        if (!hasFocus) {
            i = 8;
        } else if (this.activity.moneyInput.getText().length() > 0) {
            i = 0;
        } else {
            i = 8;
        }
        button.setVisibility(i);
    }
}
