/*
 * Handles the login screen's clicks by view id, always hiding the soft keyboard first. The
 * more-names button toggles a drop-down of saved accounts under the user name field. The login
 * button checks the input and starts a login, and a click on sv_login closes the drop-down. The
 * popup, adapter and list live on LoginActivity and are shared with the row listeners; a null
 * popupWindow means the next toggle must build a new popup.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

final class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public final void onClick(View view) {
        LotteryUtil.hideKeyboard(activity);
        switch (view.getId()) {
        case R.id.btn_more_name:
            if (activity.popupWindow == null) {
                // The adapter and ListView are built only on first use and then kept; later opens
                // refresh the data and wrap the same list in a new popup.
                if (activity.accountAdapter == null) {
                    activity.accountAdapter = new AccountListAdapter(activity, activity, activity.users);
                    activity.accountList = new ListView(activity);
                    activity.accountList.setBackgroundResource(R.drawable.shape_list);
                    activity.accountList.setCacheColorHint(0);
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup is as wide as the
                    // name field and as tall as its rows.
                    activity.popupWindow = new PopupWindow(activity.accountList, activity.userNameEdit.getWidth(), -2);
                    activity.accountList.setAdapter(activity.accountAdapter);
                    activity.popupWindow.showAsDropDown(activity.userNameEdit);
                } else {
                    activity.accountAdapter.notifyDataSetChanged();
                    activity.popupWindow = new PopupWindow(activity.accountList, activity.userNameEdit.getWidth(), -2);
                    activity.popupWindow.showAsDropDown(activity.userNameEdit);
                }
            } else {
                if (activity.popupWindow.isShowing()) {
                    activity.popupWindow.dismiss();
                    activity.popupWindow = null;
                } else {
                    // This branch is reached when a row listener dismissed the popup without
                    // clearing the field; the same popup is shown again.
                    activity.popupWindow.showAsDropDown(activity.userNameEdit);
                }
            }
            break;

        case R.id.btn_login:
            // The trimmed name needs at least five characters: "1234" fails with an error on the
            // name field, while "12345" passes.
            if (activity.userNameEdit.getText().toString().trim().length() > 4) {
                if (!activity.passwordEdit.getText().toString().equals("")) {
                    activity.loginInfoLayout.setVisibility(View.GONE);
                    activity.loginProgressLayout.setVisibility(View.VISIBLE);
                    activity.progressAnimation.start();
                    if (activity.popupWindow != null) {
                        activity.popupWindow.dismiss();
                        activity.popupWindow = null;
                    }
                    // With the app base URL or the test base URL, login goes through
                    // LoginActivity.startLogin; with any other base URL, a LoginTask sends the
                    // typed name and password.
                    if (Constants.baseUrl.equals(AppConstants.appBaseUrl) || Constants.baseUrl.equals("http://test.qq.com/app")) {
                        LoginActivity.startLogin(activity);
                        break;
                    }
                    (new LoginTask(activity, (byte) 0)).execute(new Void[0]);
                } else {
                    activity.passwordEdit.setError("\u8bf7\u8f93\u5165\u5bc6\u7801");
                    activity.passwordEdit.requestFocus();
                }
            } else {
                activity.userNameEdit.setError("\u8bf7\u81f3\u5c11\u8f93\u51655\u4f4dQQ\u53f7");
                activity.userNameEdit.requestFocus();
            }
            break;

        case R.id.sv_login:
            if (activity.popupWindow != null) {
                activity.popupWindow.dismiss();
                activity.popupWindow = null;
            }
            break;

        default:
            break;
        }
    }
}
