/*
 * Confirm button of the register-name dialog. If LoginActivity.isValidLength accepts the trimmed
 * name, it hides the keyboard, closes the dialog and runs a login-mode RegisterTask with that name
 * as its only argument. Otherwise it also hides the keyboard and closes the dialog, then restores
 * the login form from the progress state. It also shows the same toast that UserNameLengthWatcher
 * shows for names over 15 characters.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.LotteryUtil;

final class UserNameConfirmListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;
    private final EditText nameInput;

    UserNameConfirmListener(LoginActivity loginactivity, EditText edittext) {
        activity = loginactivity;
        nameInput = edittext;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        if (LoginActivity.isValidLength(nameInput.getText().toString().trim())) {
            LotteryUtil.hideKeyboard(activity.context);
            activity.registerDialog.dismiss();
            (new RegisterTask(activity, (byte) 0)).execute(new String[] {
                nameInput.getText().toString().trim()
            });
        } else {
            LotteryUtil.hideKeyboard(activity.context);
            activity.registerDialog.dismiss();
            activity.progressAnimation.stop();
            activity.loginProgressLayout.setVisibility(View.GONE);
            activity.loginInfoLayout.setVisibility(View.VISIBLE);
            CommonUtil.showToast(activity.context, "\u7528\u6237\u540d\u4e0d\u80fd\u8d85\u8fc715\u4e2a\u5b57\u7b26");
        }
    }
}
