package com.tencent.QQLottery.ui.base;

import android.os.Handler;
import android.os.Message;

final class ChooseHandler extends Handler {
    final DigitalChooseBaseActivity activity;

    ChooseHandler(DigitalChooseBaseActivity activity) {
        super();
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
        // Message 101 carries a String[]: issue id first, then the issue name. Other message codes
        // are ignored.
        case 101: {
            String[] issueData = (String[]) msg.obj;
            activity.periodNo = issueData[0];
            activity.periodEnd = issueData[1];
            break;
        }
        }
    }
}
