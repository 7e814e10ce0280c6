/*
 * Refreshes the choose activity's bottom bar on every checked-state change, ignoring both the
 * selection vector and the checked flag.
 */
package com.tencent.QQLottery.ui;

import java.util.Vector;

import com.tencent.QQLottery.view.CheckedChangeCallback;

final class K3ChooseCallback implements CheckedChangeCallback {
    final K3ChooseActivity activity;

    K3ChooseCallback(K3ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckChanged(Vector selected, boolean checked) {
        this.activity.refreshBottomBar();
    }
}
