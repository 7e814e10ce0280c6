/*
 * Places a bet for Jk3Activity and routes the server's reply back into that activity's UI.
 * onPreExecute shows a progress dialog and raises the busy flags. doInBackground posts the bet
 * form and turns the reply into a Holder. onPostExecute closes the dialog, passes the Holder to
 * dispatchResult and lowers the flags. onSuccess reacts by responcode and onCode by connection
 * state. The task writes the activity's loginDialog, isBetting, isShaking, isDirty and isNetError
 * fields and reads totalMoney.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Holder;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

import java.util.HashMap;

import org.json.JSONObject;

public final class CasinoBetTask extends NetworkResultTask {
    /**
     * Owning screen. Its activity2 is the Context used for the HTTP call, the toasts and the
     * dialogs.
     */
    final Jk3Activity activity;

    public CasinoBetTask(Jk3Activity paramJk3Activity)
    {
        this.activity = paramJk3Activity;
    }

    /**
     * Expects six strings in this order: issueId, issueNo, lotid, codes, track count, unqkey. Any
     * exception returns null and skips the ping, for example fewer than six entries, a non-numeric
     * track count or a body that is not JSON.
     */
    private Holder placeBet(String... params)
    {
        Holder local1;
        try {
            Activity localActivity = this.activity.activity2;
            String str1 = params[0];
            String str2 = params[1];
            String str3 = params[2];
            String str4 = params[3];
            String str5 = params[4];
            String str6 = params[5];

            String str7 = AppConstants.appBaseUrl + AppConstants.channelPath;
            HashMap localHashMap = new HashMap();
            localHashMap.put("method", "casinoBetting");
            localHashMap.put("issueId", str1);
            localHashMap.put("issueNo", str2);
            localHashMap.put("lotid", str3);
            localHashMap.put("codes", str4);
            // A track count above 1 turns on tracking with stop enabled. For example, "3" sends
            // isTrack=1, trackNum=3 and isTrackStop=1, while "1" sends isTrack=0 and no trackNum.
            if (Integer.parseInt(str5) > 1)	{
                localHashMap.put("isTrack", "1");
                localHashMap.put("trackNum", str5);
                localHashMap.put("isTrackStop", "1");
            }	else	{
                localHashMap.put("isTrack", "0");
            }
            localHashMap.put("uid", AppConstants.userId);
            localHashMap.put("unqkey", str6);
            localHashMap.put("is_android", "1");
            localHashMap.put("channel", AppConstants.channelName);
            localHashMap.put("v_id", AppConstants.channelIdB);

            // Start time and default ping status. The status stays statusAx unless the reply
            // carries a responcode.
            long l = System.currentTimeMillis();
            int i = AppConstants.statusAx;
            String str9 = AppConstants.sessionKey;
            String str8 = HttpHelper.postParams(localActivity, str7, localHashMap);
            local1 = new Holder();
            // "2" and "1" are connection error results instead of a JSON body
            if (str8.equalsIgnoreCase(String.valueOf(2)))
                local1.state = 2;
            else if (str8.equalsIgnoreCase(String.valueOf(1)))
                local1.state = 1;
            else{
                // State 3 means a body came back. If the body has no responcode, holderIssue stays
                // null and onSuccess ignores the result.
                local1.state = 3;
                JSONObject jsonObject = new JSONObject(str8);
                if (jsonObject.has("responcode"))
                {
                    // An Issue carries the reply: issueId holds responcode and issueName holds
                    // msg.
                    Issue issue = new Issue();
                    issue.issueId = jsonObject.optString("responcode");
                    issue.issueName = jsonObject.optString("msg");
                    local1.holderIssue = issue;
                    // The ping status is statusAz for responcode "1" and statusAy for any other
                    // code.
                    if (local1.holderIssue.issueId.equals("1"))
                        i = AppConstants.statusAz;
                    else
                        i = AppConstants.statusAy;
                }
            }

            // The ping is named by lotid and gets the start time and status set above.
            Tools.reportPing(localActivity, "bet_interface_" + str3, l, i);
        }
        catch (Exception localException1)
        {
            local1 = null;
        }

        return local1;
    }

    @Override
    protected final void onCode(int paramInt)
    {
        // Code 1 only shows a toast asking the user to check the network settings. Code 2 warns of
        // a delay and asks the user to check the bet record, since the bet may have gone through,
        // and sets isNetError. All other codes are ignored.
        switch (paramInt) {
            default:
                return;
            case 1:
                Tools.showToast(this.activity.activity2, "网络不通畅，请检查网络设置");
                return;
            case 2:
                Tools.showToast(this.activity.activity2, "网络延时，请查看投注记录是否投注成功");
                this.activity.isNetError = true;
        }
    }

    @Override
    protected final void onSuccess(ModelBase paramModelBase)
    {
        Holder localHolder = (Holder)paramModelBase;
        if (localHolder.holderIssue == null)
            return;
        // On "1" the bet was accepted: the balance refreshes, the selection area resets and the
        // bet-success popup opens.
        if ((localHolder.holderIssue.issueId != null) && (localHolder.holderIssue.issueId.equals("1")))
        {
            new BalanceTask(this.activity, (byte)0).execute(new Void[0]);
            this.activity.isDirty = true;
            this.activity.clearAllChips();
            Jk3Activity.resetBet(this.activity);
            Jk3Activity.showBetSuccess(this.activity);
        }
        else if ((localHolder.holderIssue.issueId != null) && (localHolder.holderIssue.issueId.equals("2")))
        {
            // Responcode "2" is a failed bet. The balance refreshes and showBetFail gets msg, but
            // the chips and the bet are not reset.
            new BalanceTask(this.activity, (byte)0).execute(new Void[0]);
            this.activity.isDirty = true;
            Jk3Activity.showBetFail(this.activity, localHolder.holderIssue.issueName);
        }
        else if ((localHolder.holderIssue.issueId.equals("7001")) || (localHolder.holderIssue.issueId.equals("-3000")))
        {
            // On "7001" or "-3000" the recharge dialog opens with the activity's total money.
            this.activity.isDirty = true;
            LotteryUtils.showRechargeDialog(this.activity.activity2, this.activity.totalMoney);
        }
        else if (localHolder.holderIssue.issueId.equals("-1000"))
            LotteryUtils.showMessageDialog(this.activity.activity2, localHolder.holderIssue.issueName);
        else if (localHolder.holderIssue.issueId.equals("-10"))
        {
            // Responcode "-10" needs a login. autoLogin is tried first with request code 10, and
            // the login screen starts for result with the same code only if autoLogin returns
            // false.
            if (!this.activity.autoLogin(this.activity.activity2, 10))
                Tools.startLoginForResult(this.activity.activity2, 10);
        }
        else
            Tools.showToast(this.activity.activity2, localHolder.holderIssue.issueName);
    }

    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
        // The cast needs execute to be called with a String array of at least six entries; any
        // other array type throws ClassCastException here.
        return placeBet((String[])paramArrayOfObject);
    }

    @Override
    protected final void onPostExecute(Object paramObject)
    {
        Holder localHolder = (Holder)paramObject;
        if ((this.activity.loginDialog != null) && (this.activity.loginDialog.isShowing()))
            this.activity.loginDialog.dismiss();
        dispatchResult(localHolder);
        // The busy flags drop only after dispatchResult returns, so they stay set while the result
        // handlers run.
        this.activity.isBetting = false;
        this.activity.isShaking = false;
    }

    @Override
    protected final void onPreExecute()
    {
        // A new progress dialog opens only when loginDialog is null or not showing, so a visible
        // one is reused rather than stacked.
        if ((this.activity.loginDialog == null) || ((this.activity.loginDialog != null) && (!this.activity.loginDialog.isShowing())))
            this.activity.loginDialog = LotteryUtils.showProgressDialog(this.activity.activity2, this.activity.activity2.getString(R.string.buy_process));
        // isShaking and isBetting stay true for the whole request. isDirty is cleared here and
        // set again only by result branches in onSuccess.
        this.activity.isShaking = true;
        this.activity.isBetting = true;
        this.activity.isDirty = false;
    }
}
