/*
 * Each click builds and executes a new ZqYaPeiTask with the activity's playId as its only
 * argument, so repeated clicks start repeated requests.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class LiveScoreZqMatchLoadListener
        implements View.OnClickListener
{
    final LiveScoreZqMatchActivity activity;

    LiveScoreZqMatchLoadListener(LiveScoreZqMatchActivity paramLiveScoreZqMatchActivity)
    {
        this.activity = paramLiveScoreZqMatchActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        new ZqYaPeiTask(this.activity, (byte)0).execute(new String[] { this.activity.playId });
    }
}
