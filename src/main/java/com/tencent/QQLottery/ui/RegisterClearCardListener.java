/*
 * Click handler that empties the registration card-id field; any TextWatcher on that field then
 * sees the empty text.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class RegisterClearCardListener implements View.OnClickListener {
    final RegisterActivity registerActivity;

    RegisterClearCardListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.registerActivity.cardIdEdit.setText("");
    }
}
