/*
 * Click handler that empties the registration nickname field; any TextWatcher on that field then
 * sees the empty text.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class RegisterClearNameListener implements View.OnClickListener {
    final RegisterActivity registerActivity;

    RegisterClearNameListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.registerActivity.nickNameEdit.setText("");
    }
}
