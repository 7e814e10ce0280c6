/*
 * Dispatches taps on MyLotteryMainActivity by view id. The recharge, drawing, betting record and
 * account centre entries each build an Intent for their activity. Each hands it to
 * MyLotteryMainActivity.startIfLogined with its own request code. The not-logged-in row, and the
 * refresh button when no user id is set, start login through CommonUtil.startLoginForResult.
 * Logout resets global state and switches the screen to its not-logged-in layout.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

final class MainClickListener implements View.OnClickListener {
	final MyLotteryMainActivity activity;
    
    MainClickListener(MyLotteryMainActivity activity)
    {
	    this.activity = activity;
    }

	public final void onClick(View view) {
	    Intent intent = null;
	    switch (view.getId()) {
            // Ids not listed below are ignored.
            default:
                return;
            case R.id.ll_not_login :
                CommonUtil.startLoginForResult(this.activity.activity, 0);
                return;
            case R.id.rl_recharge :
                // An empty Constants.userId means no user is logged in. Login is then started with
                // the same request code 103 as recharge.
                if (!Constants.userId.equals("")) {
                    intent = new Intent(this.activity.context, RechargeActivity.class);
                    MyLotteryMainActivity.startIfLogined(this.activity, intent, 103);
                    return;
                }
                CommonUtil.startLoginForResult(this.activity.activity, 103);
                return;
            case R.id.rl_drawing :
                intent = new Intent(this.activity.context, MyDrawingActivity.class);
                MyLotteryMainActivity.startIfLogined(this.activity, intent, 101);
                return;
            case R.id.rl_loty_record :
                intent = new Intent(this.activity.context, MyBettingListActvity.class);
                MyLotteryMainActivity.startIfLogined(this.activity, intent, 100);
                return;
            case R.id.rl_account_centre :
                intent = new Intent(this.activity.context, MyAccountActivity.class);
                MyLotteryMainActivity.startIfLogined(this.activity, intent, 102);
                return;
            case R.id.btn_refresh :
                // Resets the counter that MainRefreshTask raises on each -10 error, so a manual
                // refresh can prompt login again.
                this.activity.currentIndex = 0;
                if (!Constants.userId.equals("")) {
                    MainRefreshTask mainRefreshTask = new MainRefreshTask(this.activity, (byte) 0);
                    mainRefreshTask.execute(new Void[0]);
                    return;
                }
                CommonUtil.startLoginForResult(this.activity.activity, 104);
                return;
            case R.id.tv_logout :
                com.tencent.stat.d.a(activity.context, "loginout", "");
                LotteryUtil.resetGlobalState();
                this.activity.notLoginLayout.setVisibility(View.VISIBLE);
                this.activity.loginedLayout.setVisibility(View.GONE);
                // Sets the shared flag that a successful MainRefreshTask clears.
                Constants.buySuccessFlag = true;
                return;
        }
    }
}
