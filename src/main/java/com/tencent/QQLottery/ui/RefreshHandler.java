/*
 * On every message, this starts a ChangeScoreTask, refreshes match minutes and increments
 * refreshCount. The count is checked before the increment. The sort and markDataLoaded run on the
 * first message that finds refreshCount at 5 or more while dataLoaded is false.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
    final LiveScoresZqAllActivity activity;

    RefreshHandler(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (this.activity.refreshCount >= 5 && !this.activity.dataLoaded) {
            LiveScoresZqAllActivity.sortMatches(this.activity);
            LiveScoresZqAllActivity.markDataLoaded(this.activity);
        }
        new ChangeScoreTask(this.activity, (byte) 0).execute(new String[0]);
        LiveScoresZqAllActivity.refreshMatchMinutes(this.activity);
        LiveScoresZqAllActivity liveScoresZqAllActivity = this.activity;
        liveScoresZqAllActivity.refreshCount++;
    }
}
