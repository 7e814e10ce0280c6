/*
 * Shows the nickname clear button only while the nickname field has focus and holds text. When
 * focus is lost or the field is empty, the button is hidden with GONE (8).
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.Button;

final class RegisterNameFocusListener implements View.OnFocusChangeListener {
    final RegisterActivity registerActivity;

    private RegisterNameFocusListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    // The byte parameter only gives the owning activity access to the private constructor.
    RegisterNameFocusListener(RegisterActivity registerActivity, byte b) {
        this(registerActivity);
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Button button = this.registerActivity.nickDeleteButton;
        // The visibility starts as VISIBLE (0). Either the no-focus case or the empty-text case
        // switches it to GONE, so gaining focus on an empty field still hides the button.
        int i = 0;
        if (!z) {
            i = 8;
        } else if (this.registerActivity.nickNameEdit.getText().length() <= 0) {
            i = 8;
        }
        button.setVisibility(i);
    }
}
