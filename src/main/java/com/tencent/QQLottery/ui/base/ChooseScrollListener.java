/*
 * Maps scroll-state events onto KpChooseBaseActivity: stop collapses the scroll area, reset
 * expands it, and start may fix the scroll range.
 */
package com.tencent.QQLottery.ui.base;

import com.tencent.QQLottery.view.ChooseStateCallback;
import com.tencent.QQLottery.view.KpChooseScrollView;

final class ChooseScrollListener implements ChooseStateCallback {
    final KpChooseBaseActivity activity;

    ChooseScrollListener(KpChooseBaseActivity kpChooseBaseActivity) {
        this.activity = kpChooseBaseActivity;
    }

    @Override // com.tencent.QQLottery.view.ChooseStateCallback
    public final void onStart() {
        // When the activity cannot scroll, the range becomes contentLayout's current height. The
        // cast fails if scrollView is not a KpChooseScrollView.
        if (!this.activity.canScroll) {
            ((KpChooseScrollView) this.activity.scrollView).scrollRange = this.activity.contentLayout.getHeight();
        }
    }

    @Override // com.tencent.QQLottery.view.ChooseStateCallback
    public final void onStop() {
        this.activity.collapseScroll();
    }

    @Override // com.tencent.QQLottery.view.ChooseStateCallback
    public final void onReset() {
        this.activity.expandScroll();
    }
}
