/*
 * Validates the trimmed nickname and card id from the registration form. If both pass, it starts a
 * RegisterTask with them and the activity's regisParam.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Tools;

final class RegisterSubmitListener implements View.OnClickListener {
    final RegisterActivity registerActivity;

    RegisterSubmitListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        String trim = this.registerActivity.nickNameEdit.getText().toString().trim();
        String trim2 = this.registerActivity.cardIdEdit.getText().toString().trim();
        // Checks run in order and stop at the first failure. A bad nickname shows only the
        // nickname toast, even if the card id is also invalid.
        if (!RegisterActivity.isNickNameValid(trim)) {
            Tools.showToast(this.registerActivity.activity, this.registerActivity.activity.getString(R.string.regs_nickname_alart));
        } else if (!RegisterActivity.isCardIdValid(trim2)) {
            Tools.showToast(this.registerActivity.activity, this.registerActivity.activity.getString(R.string.regs_cardid_alart));
        } else {
            // The task receives its arguments in the order nickname, card id, regisParam, each
            // already trimmed except regisParam.
            new RegisterTask(this.registerActivity, (byte) 0).execute(new String[]{trim, trim2, this.registerActivity.regisParam});
        }
    }
}
