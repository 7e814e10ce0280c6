/*
 * On click, either toggles the lottery result panel or, when issueLoaded is false, sets a
 * fetching-issue status text and asks lotteryModel to refresh. The panel is never shown before an
 * issue is loaded.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class Kl10fChooseToggleClickListener
        implements View.OnClickListener
{
    final Kl10fChooseActivity activity;

    Kl10fChooseToggleClickListener(Kl10fChooseActivity Kl10fChooseActivity)
    {
        this.activity = Kl10fChooseActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        if (this.activity.issueLoaded)
        {
            // lotteryResultLayout and indicatorImage are kept opposite. The early return stops the
            // hide branch below from undoing a show that just happened.
            if (this.activity.lotteryResultLayout.getVisibility() == View.GONE)
            {
                this.activity.lotteryResultLayout.setVisibility(View.VISIBLE);
                this.activity.indicatorImage.setVisibility(View.GONE);
                return;
            }
            this.activity.lotteryResultLayout.setVisibility(View.GONE);
            this.activity.indicatorImage.setVisibility(View.VISIBLE);
        }
        else
        {
            this.activity.issueStatusText = "正在获取期号...";
            this.activity.lotteryModel.refresh();
        }
    }
}
