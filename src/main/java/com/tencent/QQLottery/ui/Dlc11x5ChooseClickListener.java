/*
 * Handles the buttons of the 11-choose-5 picking screen. Submit logs a "choose_add" stat event
 * with the owner's statLabel, then either adds the picks to the list from AppData.getCacheListB()
 * or shows a hint. The play buttons switch the play mode, and the top-right text opens
 * Dlc11x5BuyActivity.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;

/**
 * 十一选五选球页点击事件监听器。
 */
final class Dlc11x5ChooseClickListener implements View.OnClickListener {

    /**
     * Owning screen: it supplies the context, stat label, selection checks, submit and launch
     * methods.
     */
    final Dlc11x5ChooseActivity activity;

    Dlc11x5ChooseClickListener(final Dlc11x5ChooseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        switch (v.getId()) {
        case R.id.btn_submit: // 添加选号
            com.tencent.stat.d.a(activity.activity, "choose_add",
                    activity.statLabel);
            // One passing check out of eight, one per play, is enough to submit. || stops at the
            // first true result, so the later checks do not run.
            if (activity.checkR1Selection() || activity.checkR2Selection() || activity.checkR3Selection()
                    || activity.checkR5Selection() || activity.checkR7Selection()
                    || activity.checkR4Selection() || activity.checkR6Selection()
                    || activity.checkR8Selection()) {
                // Accepted picks are added by submitNumbers into the list returned by
                // AppData.getCacheListB().
                activity.submitNumbers(AppData.getCacheListB());
            } else {
                activity.showSelectionHint();
            }
            break;
        // Each play button passes its play code to selectPlay. R1 comes from btn_q1, and R2 to R8
        // from btn_rx2 to btn_rx8.
        case R.id.btn_q1:
            Dlc11x5ChooseActivity.selectPlay(activity, "R1");
            break;
        case R.id.btn_rx2:
            Dlc11x5ChooseActivity.selectPlay(activity, "R2");
            break;
        case R.id.btn_rx3:
            Dlc11x5ChooseActivity.selectPlay(activity, "R3");
            break;
        case R.id.btn_rx4:
            Dlc11x5ChooseActivity.selectPlay(activity, "R4");
            break;
        case R.id.btn_rx5:
            Dlc11x5ChooseActivity.selectPlay(activity, "R5");
            break;
        case R.id.btn_rx6:
            Dlc11x5ChooseActivity.selectPlay(activity, "R6");
            break;
        case R.id.btn_rx7:
            Dlc11x5ChooseActivity.selectPlay(activity, "R7");
            break;
        case R.id.btn_rx8:
            Dlc11x5ChooseActivity.selectPlay(activity, "R8");
            break;
        case R.id.tv_main_top_right:
            activity.launchActivity(Dlc11x5BuyActivity.class);
            break;
        // Any other view id is ignored.
        default:
            break;
        }
    }

}
