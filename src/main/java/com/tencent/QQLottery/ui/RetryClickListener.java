/*
 * Click handler that only calls access$2900 on the activity, reading nothing from the view.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final JclqChooseActivity activity;
    RetryClickListener(JclqChooseActivity clqchoose) {activity = clqchoose;}

    @Override
    public final void onClick(View view) {
        JclqChooseActivity.access$2900(activity);
    }
}
