/*
 * Submits a withdrawal request for MyDrawingActivity and updates the screen from the reply.
 * onPreExecute sets submitting and calls an activity helper. doInBackground posts the amount,
 * verification code and optional real name to myPagePath. onPostExecute clears submitting,
 * dismisses progressDialog and passes the Issue to the inherited handleResult. On success it sets
 * the global drawSucceeded and drawStatus values, which CheckTextWatcher and NameFocusListener
 * read.
 */
package com.tencent.QQLottery.ui;

import java.util.HashMap;

import org.json.JSONObject;

import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class WithdrawTask extends NetworkResultTask {
    final MyDrawingActivity activity;

    private WithdrawTask(MyDrawingActivity activity) {
        this.activity = activity;
    }

    WithdrawTask(MyDrawingActivity activity, byte b) {
        this(activity);
    }

    private Issue requestWithdraw() {
        try {
            String userId = AppConstants.userId;
            // Amount, code and name are read from the input fields and trimmed at the moment the
            // request is built.
            String money = this.activity.moneyInput.getText().toString().trim();
            String verify = this.activity.checkNumInput.getText().toString().trim();
            String realName = this.activity.nameInput.getText().toString().trim();
            String url = String.valueOf(AppConstants.appBaseUrl) + AppConstants.myPagePath;
            HashMap<String, String> param = new HashMap<>();
            param.put("method", "toDrawing");
            param.put("uid", userId);
            param.put("draw_money", money);
            param.put("verify", verify);
            // realname is sent only when the trimmed name is non-empty; the other three fields are
            // always sent, even when empty.
            if (realName != null && !realName.equals("")) {
                param.put("realname", realName);
            }
            String key = AppConstants.sessionKey;
            String result = HttpHelper.postParams(this.activity.activity, url, param);
            Issue success = new Issue();
            // When applyStatusCode returns false, the Issue is returned without any JSON parsing.
            if (!HttpHelper.applyStatusCode(result, success)) {
                return success;
            }
            JSONObject jn = new JSONObject(result);
            // responcode becomes issueId and msg becomes issueName; optString does not throw when
            // a key is missing. Without responcode, the Issue is returned as it stood after
            // applyStatusCode.
            if (jn.has("responcode")) {
                success.issueId = jn.optString("responcode");
                success.issueName = jn.optString("msg");
                return success;
            }
            return success;
        } catch (Exception e) {
            return null;
        }
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask
    protected final void onEmptyResult() {
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask
    protected final Object doInBackground(Object... params) {
        return requestWithdraw();
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask
    protected final void onSuccess(ModelBase result) {
        Issue issue = (Issue) result;
        // Code "1" sets drawSucceeded and drawStatus "1", which hides the name delete button from
        // then on, and swaps the form layout for the success layout.
        if (issue.issueId.equals("1")) {
            AppConstants.drawSucceeded = true;
            AppConstants.drawStatus = "1";
            this.activity.drawInfoLayout.setVisibility(8);
            this.activity.drawSuccessLayout.setVisibility(0);
        } else if (issue.issueId.equals("-8") || issue.issueId.equals("-9")) {
            Tools.showToast(this.activity.activity, issue.issueName);
        } else if (issue.issueId.equals("-10")) {
            if (!this.activity.autoLogin(this.activity.activity)) {
                Tools.showToast(this.activity.activity, this.activity.errorCode);
            }
        } else {
            Tools.showToast(this.activity.activity, issue.issueName);
        }
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask
    protected final void onPostExecute(Object obj) {
        Issue result = (Issue) obj;
        this.activity.submitting = false;
        this.activity.progressDialog.dismiss();
        handleResult(this.activity.activity, result);
    }

    @Override // com.tencent.QQLottery.ui.base.NetworkResultTask
    protected final void onPreExecute() {
        this.activity.submitting = true;
        MyDrawingActivity.access$1700(this.activity);
    }
}
