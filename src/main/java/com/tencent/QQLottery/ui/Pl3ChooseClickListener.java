/*
 * Handles the P3 pick screen's buttons: submitting picks, jumping to the bet screen, and switching
 * among three play types. The play type lives in the shared AppData.gameTypeB string. The
 * play-switch buttons write it and the submit check reads it, so switching type changes how many
 * picks a later submit needs.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;

/**
 * P3选号界面-监听器-按钮点击事件
 * 
 */
final class Pl3ChooseClickListener implements View.OnClickListener
{
    final Pl3ChooseActivity activity;

    Pl3ChooseClickListener(Pl3ChooseActivity activity)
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
                com.tencent.stat.d.a(activity.activity, "choose_add", activity.statLabel);
                // The minimum picks depend on the current type. "3_2" needs at least one number in
                // each of the three sets, "6_2" needs at least two in the first set, and "5_2"
                // needs at least three in the first set. Any other type value always falls through
                // to the hint.
                if ((AppData.gameTypeB.equalsIgnoreCase("3_2")
                        && activity.selection.firstZone.size() > 0
                        && activity.selection.secondZone.size()
                        > 0 && activity.selection.thirdZone.size() > 0)
                        || (AppData.gameTypeB.equalsIgnoreCase("6_2")
                                && activity.selection.firstZone.size() > 1)
                        || (AppData.gameTypeB.equalsIgnoreCase("5_2")
                                && activity.selection.firstZone.size() > 2)) {
                    activity.submitNumbers(AppData.getCacheListF());
                }
                else {
                    // 某个位置没选号时提示用户
                    activity.showSelectionHint();
                }
                break;
            // 跳转到投注页面
            case R.id.tv_main_top_right:
                activity.launchActivity(Pl3BuyActivity.class);
                break;
            // 选择直选
            case R.id.btn_direct:
                // Each play-switch case writes the type first. It then updates the button state,
                // the position areas, the ball views and the top-right view, in that order.
                AppData.gameTypeB = "3_2";
                Pl3ChooseActivity.applyPlayButton(activity, activity.directButton);
                Pl3ChooseActivity.setPositionAreaVisibility(activity, 0, R.string.fc_area_bai);
                activity.refreshBallViews();
                activity.updateTopRightVisibility();
                break;
            // 选择组三
            case R.id.btn_comb3:
                AppData.gameTypeB = "6_2";
                Pl3ChooseActivity.applyPlayButton(activity, activity.comb3Button);
                // Both group types pass the same area arguments, 4 with fc_area_z36, while direct
                // pick passes 0 with fc_area_bai.
                Pl3ChooseActivity.setPositionAreaVisibility(activity, 4, R.string.fc_area_z36);
                activity.refreshBallViews();
                activity.updateTopRightVisibility();
                break;
            // 选择组六
            case R.id.btn_comb6:
                AppData.gameTypeB = "5_2";
                Pl3ChooseActivity.applyPlayButton(activity, activity.comb6Button);
                Pl3ChooseActivity.setPositionAreaVisibility(activity, 4, R.string.fc_area_z36);
                activity.refreshBallViews();
                activity.updateTopRightVisibility();
                break;
        }
    }
}
