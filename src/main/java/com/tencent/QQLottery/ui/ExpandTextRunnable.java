/*
 * Second posted step after CollapseTextRunnable, run once the three-line clip has been laid out so
 * the view's ellipsized text reflects it. It stores collapseText and expandText on
 * HemaiBuyActivity, where they outlive this runnable, and then shows expandText.
 */
package com.tencent.QQLottery.ui;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.tencent.QQLottery.model.HemaiDetail;

/**
 * Builds two texts. collapseText is the full description followed by "收起". expandText is the
 * clipped visible text followed by "...    展开". The spans carry showLessListener and
 * showAllListener, and only expandText is shown here.
 */
final class ExpandTextRunnable implements Runnable {
    final CollapseTextRunnable outer;
    private final HemaiDetail detail;

    ExpandTextRunnable(CollapseTextRunnable outer, HemaiDetail detail) {
        this.outer = outer;
        this.detail = detail;
    }

    @Override
    public final void run() {
        // The last two characters of each text become a clickable, underlined blue link
        this.outer.outer.activity.collapseText = new SpannableString(new StringBuilder(String.valueOf(this.detail.description)).append("    收起").toString());
        // Each end offset is length() - 2, which covers exactly the two-character label appended
        // above, so only that label carries the span.
        this.outer.outer.activity.collapseText.setSpan(new HemaiSpanClickListener(this.outer.outer.activity, this.outer.outer.activity.showLessListener), this.outer.outer.activity.collapseText.length() - 2, this.outer.outer.activity.collapseText.length(), 33);
        this.outer.outer.activity.collapseText.setSpan(new UnderlineSpan(), this.outer.outer.activity.collapseText.length() - 2, this.outer.outer.activity.collapseText.length(), 33);
        this.outer.outer.activity.collapseText.setSpan(new ForegroundColorSpan(-16776961), this.outer.outer.activity.collapseText.length() - 2, this.outer.outer.activity.collapseText.length(), 33);
        // The last 8 characters of the clipped text are dropped before "...    展开" (9 characters)
        // is appended. A 60-character ellipsized text keeps its first 52 and becomes 61 characters
        // long.
        int tailPos = this.outer.outer.activity.descriptionView.getEllipsizedText().length();
        this.outer.outer.activity.expandText = new SpannableString(new StringBuilder(String.valueOf(this.outer.outer.activity.descriptionView.getEllipsizedText().subSequence(0, tailPos - 8))).append("...    展开").toString());
        this.outer.outer.activity.expandText.setSpan(new HemaiSpanClickListener(this.outer.outer.activity, this.outer.outer.activity.showAllListener), this.outer.outer.activity.expandText.length() - 2, this.outer.outer.activity.expandText.length(), 33);
        this.outer.outer.activity.expandText.setSpan(new UnderlineSpan(), this.outer.outer.activity.expandText.length() - 2, this.outer.outer.activity.expandText.length(), 33);
        this.outer.outer.activity.expandText.setSpan(new ForegroundColorSpan(-16776961), this.outer.outer.activity.expandText.length() - 2, this.outer.outer.activity.expandText.length(), 33);
        this.outer.outer.activity.descriptionView.resetEllipsize();
        this.outer.outer.activity.descriptionView.setText(this.outer.outer.activity.expandText);
        // Spans that react to clicks need a LinkMovementMethod on the TextView to receive taps.
        // Without it the underlined labels render but do not respond.
        this.outer.outer.activity.descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
