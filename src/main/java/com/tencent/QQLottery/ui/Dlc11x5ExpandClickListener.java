/*
 * Handles the expand control of the 11-choose-5 screen. Once loaded is set, a tap closes the play
 * popup, records the scroll view's bounds and flips between expanded and collapsed. Before that, a
 * tap sets a progress message and requests issue info.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.view.KpChooseScrollView;

/**
 * 十一选五“展开”事件监听器。
 */
final class Dlc11x5ExpandClickListener implements View.OnClickListener {

    final Dlc11x5ChooseActivity activity;

    Dlc11x5ExpandClickListener(final Dlc11x5ChooseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        if (activity.loaded) {
            activity.closePlayPopup();
            ((KpChooseScrollView) activity.scrollView)
                    .recordOriginalBounds((KpChooseScrollView) activity.scrollView);
            // scrolled is flipped first, so true here means this tap expands.
            activity.scrolled = !activity.scrolled;
            if (activity.scrolled) {
                activity.expandScroll();
            } else {
                activity.collapseScroll();
            }
        } else {
            activity.message = "正在获取期号...";
            activity.lotteryDataManager.requestInfo();
        }
    }

}
