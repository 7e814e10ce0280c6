package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;

/**
 * 大乐透选号页点击事件监听器。
 */
final class DltChooseClickListener implements View.OnClickListener {

    final DltChooseActivity activity;

    DltChooseClickListener(final DltChooseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        switch (v.getId()) {
        case R.id.btn_submit: // 添加选号
            com.tencent.stat.d.a(activity.activity, "choose_add",
                    activity.pageTag);
            // Needs at least 5 red and 2 blue. For example, 5 red with 2 blue passes, while 4 red
            // or 1 blue shows the hint. Accepted picks go to AppData.listN.
            if (activity.selection.red.size() > 4
                    && activity.selection.blue.size() > 1) {
                activity.submitNumbers(AppData.listN);
            } else {
                activity.showMinBallsHint();
            }
            break;
        case R.id.tv_main_top_right:
            activity.goToPage(DltBuyActivity.class);
            break;
        default:
            break;
        }
    }

}
