/*
 * Every selection change triggers refreshAmount on K3ChooseActivity. The Vector and flag passed in
 * are not used.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.view.OnSelectionChangedListener;

import java.util.Vector;

final class K3ChooseSelectionListener
        implements OnSelectionChangedListener
{
    final K3ChooseActivity activity;

    K3ChooseSelectionListener(K3ChooseActivity paramK3ChooseActivity)
    {
        this.activity = paramK3ChooseActivity;
    }

    @Override
    public final void onSelectionChanged(Vector paramVector, boolean paramBoolean)
    {
        this.activity.refreshAmount();
    }
}
