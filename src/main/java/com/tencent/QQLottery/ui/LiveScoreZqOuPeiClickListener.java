package com.tencent.QQLottery.ui;

import android.view.View;

final class LiveScoreZqOuPeiClickListener implements View.OnClickListener {
    final LiveScoreZqMatchActivity activity;

    LiveScoreZqOuPeiClickListener(LiveScoreZqMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Starts a new request for playId on each click. The byte argument is ignored by the
        // constructor.
        new LiveScoreZqOuPeiTask(this.activity, (byte) 0).execute(new String[]{this.activity.playId});
    }
}
