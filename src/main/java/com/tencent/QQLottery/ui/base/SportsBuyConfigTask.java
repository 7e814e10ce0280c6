/*
 * Background login for SportsBuyBaseActivity using its userAccount and loginRequest.
 * doInBackground calls LotteryApi.userLogin through fetchConfig, and onPostExecute passes the
 * TicketData to dispatchResult, which calls onSuccess only for state 3. A result with no
 * ticketIssue saves the login record, stores the session in the static AppConstants and Constants
 * fields and calls onBuyStart; otherwise only the progress dialog is closed.
 */
package com.tencent.QQLottery.ui.base;

import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.TicketData;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.LoginSdkRequest;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Constants;

final class SportsBuyConfigTask extends NetworkResultTask {
    final SportsBuyBaseActivity activity;

    private SportsBuyConfigTask(SportsBuyBaseActivity activity) {
        this.activity = activity;
    }

    SportsBuyConfigTask(SportsBuyBaseActivity activity, byte b) {
        this(activity);
    }

    private TicketData fetchConfig() {
        try {
            // Any exception becomes null, which dispatchResult sends to onCode(2), left empty by
            // NetworkResultTask and not overridden here.
            return LotteryApi.userLogin(this.activity.activity, this.activity.userAccount, new String(this.activity.loginRequest.g));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onSuccess(ModelBase result) {
        TicketData ticket = (TicketData) result;
        if (ticket.ticketIssue == null) {
            LoginSdkRequest.saveLoginRecord(this.activity.activity, this.activity.userAccount, this.activity.loginRequest);
            AppConstants.userId = ticket.ticketNumber;
            AppConstants.sessionAccount = ticket.ticketName;
            AppConstants.sessionKey = ticket.ticketDesc;
            Constants.userId = AppConstants.userId;
            Constants.account = AppConstants.sessionAccount;
            Constants.token = AppConstants.sessionKey;
            AppConstants.flagZ = true;
            this.activity.onBuyStart();
            return;
        }
        // progressDialog is used without a null check, so the activity must show it before
        // starting this task.
        this.activity.progressDialog.dismiss();
    }

    @Override
    protected final void onFailure() {
        this.activity.progressDialog.dismiss();
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchConfig();
    }

    @Override
    protected final void onPostExecute(Object result) {
        dispatchResult((TicketData) result);
    }
}
