/*
 * Sends the account and loginRequest.g to LotteryApi.userLogin in the background. On success it
 * saves the login data, stores the session fields in AppConstants and refreshes the login view.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.TicketData;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class TicketLoadTask extends NetworkResultTask {
    final LotteryMainActivity activity;

    private TicketLoadTask(LotteryMainActivity activity) {
        this.activity = activity;
    }

    TicketLoadTask(LotteryMainActivity activity, byte marker) {
        this(activity);
    }

    private TicketData loadSettings() {
        try {
            // The bytes of loginRequest.g are turned into a String with the platform default
            // charset.
            return LotteryApi.userLogin(activity.activity, activity.account, new String(activity.loginRequest.g));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onCode(int code) {
        // A code result ends the wait by dismissing the progress dialog.
        activity.progressDialog.dismiss();
    }

    @Override
    protected final void onSuccess(ModelBase result) {
        TicketData data = (TicketData) result;
        // A null ticketIssue means success. Any issue sends the user back to the login screen with
        // request code 1000.
        if (data.ticketIssue == null) {
            LotteryMainActivity.saveLoginData(activity, activity.activity, activity.loginRequest);
            AppConstants.userId = data.ticketNumber;
            AppConstants.userType = data.ticketType;
            AppConstants.sessionKey = data.ticketDesc;
            AppConstants.loggedIn = true;
            // When lastLoginTag is "1", the user is moved to tab 4 and the tag is reset to "0", so
            // later logins stay on the current tab.
            if (activity.lastLoginTag.equals("1")) {
                activity.switchTab(4);
                activity.lastLoginTag = "0";
            }
            activity.refreshLoginView();
            return;
        }
        Tools.startLoginForResult(activity.activity, 1000);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadSettings();
    }

    @Override
    protected final void onPostExecute(Object result) {
        TicketData data = (TicketData) result;
        activity.progressDialog.dismiss();
        dispatchResult(data);
    }
}
