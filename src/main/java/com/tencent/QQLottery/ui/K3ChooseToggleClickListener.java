/*
 * On click, either toggles the draw-number panel or, when hasIssue is false, sets a fetching-issue
 * status text and asks lotteryModel to refresh. The panel is never shown before an issue exists.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class K3ChooseToggleClickListener
        implements View.OnClickListener
{
    final K3ChooseActivity activity;

    K3ChooseToggleClickListener(K3ChooseActivity paramK3ChooseActivity)
    {
        this.activity = paramK3ChooseActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        if (this.activity.hasIssue)
    	{
            // drawNumberLayout and refreshButton are kept opposite: showing the panel hides the
            // button, and hiding the panel shows the button again.
            if (this.activity.drawNumberLayout.getVisibility() == View.GONE)
            {
                this.activity.drawNumberLayout.setVisibility(View.VISIBLE);
                this.activity.refreshButton.setVisibility(View.GONE);
            }
            else
            {
                this.activity.drawNumberLayout.setVisibility(View.GONE);
                this.activity.refreshButton.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            this.activity.issueStatusText = "正在获取期号...";
            this.activity.lotteryModel.refresh();
        }
    }
}
