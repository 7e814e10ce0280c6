/*
 * Fetches an ActivityNotice in the background and hands it to the inherited handleResult. The main
 * activity then shows it through showActivityNotice.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.ActivityNotice;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;

final class LotteryInfoTask extends NetworkResultTask {
    final LotteryMainActivity activity;

    private LotteryInfoTask(LotteryMainActivity activity) {
        this.activity = activity;
    }

    LotteryInfoTask(LotteryMainActivity activity, byte marker) {
        this(activity);
    }

    private ActivityNotice loadLotteryInfo() {
        try {
            return LotteryApi.getActivityNotice(activity.activity);
        } catch (Exception e) {
            // Exceptions from the request become a null result rather than escaping
            // doInBackground.
            return null;
        }
    }

    @Override
    protected final void onSuccess(ModelBase result) {
        ActivityNotice data = (ActivityNotice) result;
        // A null notice means nothing is shown.
        if (data != null) {
            LotteryMainActivity.showActivityNotice(activity, data);
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadLotteryInfo();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ActivityNotice data = (ActivityNotice) result;
        handleResult(activity.activity, data);
    }
}
