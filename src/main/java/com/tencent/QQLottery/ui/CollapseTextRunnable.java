/*
 * Posted to the scroll view by HemaiBuyLoader so it runs after layout, when the description view
 * has a real line count. A description longer than three lines is clipped to three, and
 * ExpandTextRunnable is posted next so it reads the clipped text.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.HemaiDetail;

final class CollapseTextRunnable implements Runnable {
    final HemaiBuyLoader outer;
    private final HemaiDetail detail;

    CollapseTextRunnable(HemaiBuyLoader outer, HemaiDetail detail) {
        this.outer = outer;
        this.detail = detail;
    }

    @Override
    public final void run() {
        if (this.outer.activity.descriptionView != null && this.outer.activity.moreDescView != null
                && this.outer.activity.descriptionView.getLineCount() > 3) {
            this.outer.activity.descriptionView.setMaxLines(3);
            this.outer.activity.descriptionView.invalidate();
            this.outer.activity.scrollView.post(new ExpandTextRunnable(this, this.detail));
        }
    }
}
