/*
 * Base AsyncTask for calls whose result is a ModelBase with a state code. Subclasses implement
 * onSuccess and may override onFailure and onCode. handleResult shows a toast and calls onFailure
 * for state 1, 2 or a null model. dispatchResult forwards states 1 and 2 to onCode and treats null
 * as code 2. In both, state 3 goes to onSuccess and any other state does nothing.
 */
package com.tencent.QQLottery.ui.base;

import android.content.Context;
import android.os.AsyncTask;

import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.util.Tools;

public abstract class NetworkResultTask extends AsyncTask {
    protected abstract void onSuccess(ModelBase result);

    protected void onFailure() {
    }

    protected void onCode(int code) {
    }

    protected final void handleResult(Context context, ModelBase model) {
        if (model != null) {
            switch (model.state) {
                case 1:
                    Tools.showToast(context, "网络不通畅，请检查网络设置");
                    onFailure();
                    return;
                case 2:
                    Tools.showToast(context, "网络不通畅，请稍后重试");
                    onFailure();
                    return;
                case 3:
                    onSuccess(model);
                    return;
                default:
                    return;
            }
        }
        Tools.showToast(context, "网络不通畅，请稍后重试");
        onFailure();
    }

    protected final void dispatchResult(ModelBase model) {
        if (model != null) {
            switch (model.state) {
                case 1:
                    onCode(1);
                    return;
                case 2:
                    onCode(2);
                    return;
                case 3:
                    onSuccess(model);
                    return;
                default:
                    return;
            }
        }
        onCode(2);
    }
}
