package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.view.OnItemSelectedListener;

/**
 * Maps bottom bar button ids to LotteryMainActivity tab indexes.
 */
final class TabSelectListener implements OnItemSelectedListener {
	final LotteryMainActivity activity;

    TabSelectListener(LotteryMainActivity lotterymainactivity) {
        this.activity = lotterymainactivity;
    }

    @Override
    public final void onItemSelected(int i) {
        switch (i) {
            case R.id.bar_czbtn:
                activity.switchTab(1);
                return;
            case R.id.bar_hmbtn:
                activity.switchTab(3);
                return;
            case R.id.bar_kjbtn:
                activity.switchTab(2);
                return;
            case R.id.bar_scoresbtn:
                activity.switchTab(5);
                return;
            case R.id.bar_zhbtn:
                // account tab, otherwise go through login first
                if (CommonUtil.isNotEmpty(Constants.userId) && !Constants.loggedIn) {
                    activity.switchTab(4);
                    return;
                } else {
                    // Taken when no user is logged in or Constants.loggedIn (set by a -10 reply) is
                    // true. 1000 is passed as the request code.
                    CommonUtil.startLoginForResult(activity.context, 1000);
                    return;
                }
            default:
                return;
        }
    }
}
