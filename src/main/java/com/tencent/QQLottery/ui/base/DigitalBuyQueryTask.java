/*
 * Background login for DigitalBuyBaseActivity. doInBackground calls LotteryApi.userLogin through
 * fetchConfig, and onPostExecute passes the TicketData to dispatchResult, which calls onSuccess
 * only for state 3. A result with no ticketIssue saves the login record, stores the session in the
 * static AppConstants and Constants fields and calls initData. Otherwise the progress dialog is
 * closed and the login screen is opened for result with request code 10, the same path onFailure
 * takes.
 */
package com.tencent.QQLottery.ui.base;

import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.TicketData;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.LoginSdkRequest;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.Tools;

final class DigitalBuyQueryTask extends NetworkResultTask {
    final DigitalBuyBaseActivity activity;

    private DigitalBuyQueryTask(DigitalBuyBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    DigitalBuyQueryTask(DigitalBuyBaseActivity activity, byte b) {
        this(activity);
    }

    private TicketData fetchConfig() {
        try {
            return LotteryApi.userLogin(this.activity.activity, this.activity.account, new String(this.activity.loginInfo.g));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onSuccess(ModelBase result) {
        TicketData ticket = (TicketData) result;
        if (ticket.ticketIssue == null) {
            // saveLoginRecord runs before AppConstants is updated and before initData.
            LoginSdkRequest.saveLoginRecord(this.activity.activity, this.activity.account, this.activity.loginInfo);
            AppConstants.userId = ticket.ticketNumber;
            AppConstants.sessionAccount = ticket.ticketName;
            AppConstants.sessionKey = ticket.ticketDesc;
            Constants.userId = AppConstants.userId;
            Constants.account = AppConstants.sessionAccount;
            Constants.token = AppConstants.sessionKey;
            AppConstants.flagZ = true;
            this.activity.initData();
            return;
        }
        // progressDialog is dereferenced without a null check, so the activity must have created
        // it before this task reaches this branch or onFailure.
        this.activity.progressDialog.dismiss();
        Tools.startLoginForResult(this.activity.activity, 10);
    }

    @Override
    protected final void onFailure() {
        this.activity.progressDialog.dismiss();
        Tools.startLoginForResult(this.activity.activity, 10);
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
