/*
 * Runs a background login call for an AutoLoginBaseActivity and routes the result back to it on
 * the UI thread. onPreExecute calls setupView, doInBackground calls LotteryApi.userLogin through
 * fetchConfig, and onPostExecute hands the TicketData to dispatchResult, which calls onSuccess
 * only for state 3. A result with no ticketIssue stores the session in the shared static
 * AppConstants and Constants fields and reports loginType; any other state 3 result calls
 * onAccountReady instead.
 */
package com.tencent.QQLottery.ui.base;

import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.TicketData;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Constants;

final class AutoLoginConfigTask extends NetworkResultTask {
    final AutoLoginBaseActivity activity;

    private AutoLoginConfigTask(AutoLoginBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    AutoLoginConfigTask(AutoLoginBaseActivity activity, byte b) {
        this(activity);
    }

    private TicketData fetchConfig() {
        try {
            // Any exception becomes a null result, which dispatchResult sends to onCode(2) rather
            // than onSuccess.
            return LotteryApi.userLogin(this.activity.activity, this.activity.account, new String(this.activity.loginInfo.g));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onSuccess(ModelBase result) {
        TicketData data = (TicketData) result;
        if (data.ticketIssue == null) {
            // saveLoginRecord runs before the AppConstants fields change and before onLoginResult.
            AutoLoginBaseActivity.saveLoginRecord(this.activity, this.activity.activity, this.activity.loginInfo);
            AppConstants.userId = data.ticketNumber;
            AppConstants.sessionAccount = data.ticketName;
            AppConstants.sessionKey = data.ticketDesc;
            Constants.userId = AppConstants.userId;
            Constants.account = AppConstants.sessionAccount;
            Constants.token = AppConstants.sessionKey;
            AppConstants.flagZ = true;
            this.activity.onLoginResult(this.activity.loginType);
            return;
        }
        this.activity.onAccountReady();
    }

    @Override
    protected final void onFailure() {
        this.activity.onAccountReady();
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchConfig();
    }

    @Override
    protected final void onPostExecute(Object result) {
        dispatchResult((TicketData) result);
    }

    @Override
    protected final void onPreExecute() {
        this.activity.setupView();
    }
}
