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
                    activity.statLabel);
            // Needs at least 5 red and 2 blue. For example, 5 red with 2 blue passes, while 4 red
            // or 1 blue shows the hint. Accepted picks go to AppData.recordList.
            if (activity.selection.frontZone.size() > 4
                    && activity.selection.backZone.size() > 1) {
                activity.submitNumbers(AppData.recordList);
            } else {
                activity.showSelectionHint();
            }
            break;
        case R.id.tv_main_top_right:
            activity.launchActivity(DltBuyActivity.class);
            break;
        default:
            break;
        }
    }

}
