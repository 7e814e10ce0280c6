/*
 * When run, asks the parent of the activity's sport_expand view to lay itself out again.
 */
package com.tencent.QQLottery.ui;

final class BdChooseLayoutRunnable implements Runnable
{
    final BdChooseActivity activity;
    
    BdChooseLayoutRunnable(final BdChooseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        this.activity.sport_expand.getParent().requestLayout();
    }
}
