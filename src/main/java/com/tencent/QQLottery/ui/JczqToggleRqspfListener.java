/*
 * Flips one rqspf option of currentMatch, indexed by the view's integer tag, and keeps the
 * layout's look in step with it. For index 0 it also rewrites hhRqspfWinView with the win label
 * and the handicap.
 */
package com.tencent.QQLottery.ui;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Tools;

final class JczqToggleRqspfListener implements View.OnClickListener {
    final JczqChooseActivity activity;

    JczqToggleRqspfListener(JczqChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int index = Integer.parseInt(v.getTag().toString());
        LinearLayout linearLayout = (LinearLayout) v;
        if (this.activity.currentMatch.rqspfSelected[index]) {
            JczqChooseActivity.markLayoutUnselected(this.activity, linearLayout);
            this.activity.currentMatch.rqspfSelected[index] = false;
        } else {
            JczqChooseActivity.markLayoutSelected(linearLayout);
            this.activity.currentMatch.rqspfSelected[index] = true;
        }
        // Only index 0 touches the label; every other index ends after the toggle.
        if (index == 0) {
            // Now selected: the text is plain with its sign shown, so a handicap of "1" gives
            // label(+1) and "-1" gives label(-1); an empty handicap leaves the label unchanged.
            if (this.activity.currentMatch.rqspfSelected[index]) {
                if (Tools.isNotEmpty(this.activity.currentMatch.handicap)) {
                    // handicap must be integer text, because parseInt throws otherwise.
                    if (Integer.parseInt(this.activity.currentMatch.handicap) > 0) {
                        this.activity.hhRqspfWinView.setText(this.activity.getText(R.string.rqspf_result_win) + "(+" + this.activity.currentMatch.handicap + ")");
                        return;
                    }
                    this.activity.hhRqspfWinView.setText(this.activity.getText(R.string.rqspf_result_win) + "(" + this.activity.currentMatch.handicap + ")");
                    return;
                }
                return;
            }
            // Now deselected: the text is built in a SpannableStringBuilder and styled by
            // formatPositiveWin or formatNegativeWin, depending on the sign.
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(this.activity.getText(R.string.rqspf_result_win));
            sb.append("(");
            if (Tools.isNotEmpty(this.activity.currentMatch.handicap)) {
                if (Integer.parseInt(this.activity.currentMatch.handicap) > 0) {
                    sb.append("+");
                    sb.append(this.activity.currentMatch.handicap);
                    sb.append(")");
                    this.activity.hhRqspfWinView.setText(JczqChooseActivity.formatPositiveWin(this.activity, sb));
                } else if (Integer.parseInt(this.activity.currentMatch.handicap) < 0) {
                    sb.append(this.activity.currentMatch.handicap);
                    sb.append(")");
                    this.activity.hhRqspfWinView.setText(JczqChooseActivity.formatNegativeWin(this.activity, sb));
                }
            }
        }
    }
}
