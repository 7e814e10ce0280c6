/*
 * Each click builds and executes a new ZqShiKuangTask with the activity's playId as its only
 * argument, so repeated clicks start repeated requests.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class LiveScoreZqMatchUpdateListener
        implements View.OnClickListener
{
    final LiveScoreZqMatchActivity activity;

    LiveScoreZqMatchUpdateListener(LiveScoreZqMatchActivity paramLiveScoreZqMatchActivity)
    {
        this.activity = paramLiveScoreZqMatchActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        new ZqShiKuangTask(this.activity, (byte)0).execute(new String[] { this.activity.playId });
    }
}
