/*
 * Reloads the match data when the clicked view is btn_refresh; clicks from any other view id do
 * nothing.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class RefreshButtonListener implements View.OnClickListener {
    final JclqChooseActivity activity;
    RefreshButtonListener(JclqChooseActivity clqchoose) {activity = clqchoose;}

    @Override
    public final void onClick(View view) {
        // A new LoadMatchListTask is built per click, since an AsyncTask instance can be executed
        // only once.
        switch (view.getId()) {
            case R.id.btn_refresh:
            	// 刷新，更新赛事数据
                new LoadMatchListTask(activity).execute(new Void[0]);
                return;
        }
    }
}
