/*
 * Shows the name field's delete button only when the view has focus, nameInput holds text and
 * AppConstants.drawStatus is "0" (case ignored), the same text and status test CheckTextWatcher
 * uses; otherwise it is hidden.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.util.AppConstants;

final class NameFocusListener implements View.OnFocusChangeListener {
    final MyDrawingActivity activity;

    private NameFocusListener(MyDrawingActivity activity) {
        this.activity = activity;
    }

    NameFocusListener(MyDrawingActivity activity, byte b) {
        this(activity);
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && this.activity.nameInput.getText().length() > 0 && AppConstants.drawStatus.equalsIgnoreCase("0")) {
            this.activity.nameDeleteButton.setVisibility(0);
        } else {
            this.activity.nameDeleteButton.setVisibility(8);
        }
    }
}
