/*
 * Handles the P5 pick screen's buttons. Submit records a stat event and then either submits the
 * picks into AppData.listP or shows a hint. The top-right button opens the P5 bet screen.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;

/**
 * P5选号界面-监听器-按钮点击事件
 * 
 */
final class Pl5ChooseClickListener implements View.OnClickListener
{
    final Pl5ChooseActivity activity;

    Pl5ChooseClickListener(Pl5ChooseActivity activity)
    {
        this.activity = activity;
    }

    // 按钮点击事件
    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            // 提交选号
            case R.id.btn_submit:
                // The stat event is sent before validation, so failed submits are counted too.
                com.tencent.stat.d.a(activity.activity, "choose_add", activity.statLabel);
                if (activity.hasAllSelections()) {
                    activity.submitNumbers(AppData.listP);
                }
                else {
                    // 某个位置没选号时提示用户
                    activity.showSelectionHint();
                }
                break;
            // 跳转到投注页面
            case R.id.tv_main_top_right:
                activity.launchActivity(Pl5BuyActivity.class);
                break;
        }
    }
}
