/*
 * Base for request tasks that turns a model's resultCode into a reaction. handleResult shows a
 * network toast for codes 1 and 2 and for a null result, then calls onRequestFailed. Code 3 goes
 * to onResultReceived. handleResultNoToast does the same without toasts, and any other code
 * produces no call at all.
 */
package com.tencent.QQLottery.ui.base;

import android.content.Context;
import android.os.AsyncTask;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.util.CommonUtil;

public abstract class NetRequestTask extends AsyncTask {

    protected abstract void onRequestFailed();

    protected final void handleResult(Context context, BaseModel result) {
        if (result != null) {
            switch (result.resultCode) {
            case 1:
                // Code 1 asks the user to check network settings; code 2 and a null result ask
                // them to retry later.
                CommonUtil.showToast(context, "网络不通畅，请检查网络设置");
                onRequestFailed();
                break;
            case 2:
                CommonUtil.showToast(context, "网络不通畅，请稍后重试");
                onRequestFailed();
                break;
            case 3:
                onResultReceived(result);
                break;
            }
        } else {
            CommonUtil.showToast(context, "网络不通畅，请稍后重试");
            onRequestFailed();
        }
    }

    protected abstract void onResultReceived(BaseModel result);

    protected final void handleResultNoToast(BaseModel result) {
        if (result != null) {
            switch (result.resultCode) {
            case 1:
                onRequestFailed();
                break;
            case 2:
                onRequestFailed();
                break;
            case 3:
                onResultReceived(result);
                break;
            }
        } else {
            onRequestFailed();
        }
    }
}
