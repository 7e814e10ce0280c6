package com.tencent.QQLottery.ui.base;

import android.app.Activity;
import android.app.ActivityGroup;
import android.os.Bundle;

import com.tencent.QQLottery.util.AppData;

public class BaseActivityGroup extends ActivityGroup {
    public Activity activity;
    /** The same screen as activity, for listeners and tasks that need a Context. */
    public Activity context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // Like BaseActivity, this records itself in AppData.pendingList and exposes itself as
        // activity.
        AppData.pendingList.add(activity);
    }

    @Override
    protected void onDestroy() {
        AppData.pendingList.remove(activity);
        super.onDestroy();
    }

}
