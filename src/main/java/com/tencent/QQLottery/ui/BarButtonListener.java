/*
 * Routes presses on the bottom bar to tab numbers of LotteryMainActivity. Tabs 1, 2, 3 and 5 open
 * directly, and tab 4 opens only for a signed-in user.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.IndexChangeListener;

final class BarButtonListener implements IndexChangeListener {
    final LotteryMainActivity activity;

    BarButtonListener(LotteryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIndexChanged(int id) {
        switch (id) {
            case R.id.bar_czbtn: {
                activity.switchTab(1);
                return;
            }
            case R.id.bar_kjbtn: {
                activity.switchTab(2);
                return;
            }
            case R.id.bar_hmbtn: {
                activity.switchTab(3);
                return;
            }
            case R.id.bar_zhbtn: {
                // Tab 4 needs a non-empty userId and no pending relogin. Otherwise checkLoginTag
                // gets the first chance to handle the press with tag "1", and only when it returns
                // false is the login screen started with request code 1000.
                if (Tools.isNotEmpty(AppConstants.userId) && !AppConstants.needRelogin) {
                    activity.switchTab(4);
                    return;
                }
                if (LotteryMainActivity.checkLoginTag(activity, activity.activity, "1")) return;
                Tools.startLoginForResult(activity.activity, 1000);
                return;
            }
            case R.id.bar_scoresbtn: {
                activity.switchTab(5);
                return;
            }
            default: {
                return;
            }
        }
    }
}
