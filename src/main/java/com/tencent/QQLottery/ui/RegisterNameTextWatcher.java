/*
 * Toggles the nickname clear button as text changes: it is VISIBLE (0) when any text is present
 * and GONE (8) when the text is empty.
 */
package com.tencent.QQLottery.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class RegisterNameTextWatcher implements TextWatcher {
    final RegisterActivity registerActivity;

    private RegisterNameTextWatcher(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    // The byte parameter only gives the owning activity access to the private constructor.
    RegisterNameTextWatcher(RegisterActivity registerActivity, byte b) {
        this(registerActivity);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only the resulting length is checked, not focus. A setText that empties the watched
        // field, such as the clear button's, therefore also hides the button.
        if (editable.length() > 0) {
            this.registerActivity.nickDeleteButton.setVisibility(0);
        } else {
            this.registerActivity.nickDeleteButton.setVisibility(8);
        }
    }

    /**
     * The before-change and during-change callbacks are left empty; only the final text after the
     * edit matters here.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
