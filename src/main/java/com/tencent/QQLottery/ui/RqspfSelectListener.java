/*
 * Toggles one rqspf option of the current match in the same way as the other select listeners. For
 * column 0 only, it then rewrites rqspfResultView as the rqspf_result_win text plus the handicap
 * in brackets, with "+" before a positive handicap. When column 0 becomes selected, plain text is
 * set; when it becomes deselected, a SpannableStringBuilder goes through access$3600 or
 * access$5900 together with an end offset.
 */
package com.tencent.QQLottery.ui;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Tools;

final class RqspfSelectListener implements View.OnClickListener {
    final JclqChooseActivity activity;
    RqspfSelectListener(JclqChooseActivity clqchoose) { activity = clqchoose;}

    @Override
    public final void onClick(View view) {
        // The tag must parse as an int inside the rqspfChoices bounds.
        int columnNum = Integer.parseInt(view.getTag().toString());
        if (activity.currentItem.rqspfChoices[columnNum]) {
            JclqChooseActivity.access$4100(activity, (LinearLayout) view);
            activity.currentItem.rqspfChoices[columnNum] = false;
        } else {
            JclqChooseActivity.access$3900((LinearLayout) view);
            activity.currentItem.rqspfChoices[columnNum] = true;
        }
        // Other columns never touch the result label.
        if (columnNum == 0) {
            if (activity.currentItem.rqspfChoices[columnNum]) {
                // An empty handicap leaves the label unchanged, and a non-numeric one makes
                // parseDouble throw.
                if (Tools.isNotEmpty(activity.currentItem.handicap)) {
                    double rqs = Double.parseDouble(activity.currentItem.handicap);
                    // For example, "3.5" gives "(+3.5)", "-3.5" gives "(-3.5)", and "0" falls to
                    // the else branch and shows "(0)".
                    if (rqs > 0) {
                        activity.rqspfResultView.setText(
activity.getText(R.string.rqspf_result_win) + "(+"
+ activity.currentItem.handicap + ")");
                    } else {
                        activity.rqspfResultView.setText(
activity.getText(R.string.rqspf_result_win) + "("
+ activity.currentItem.handicap + ")");
                    }
                }
            } else {
            	// 在让球字符串中设置特殊颜色
                int strPos = activity.currentItem.handicap == null ? 0 : activity.currentItem.handicap.length();
                // strPos holds the handicap's length, or 0 when it is null.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(activity.getText(R.string.rqspf_result_win));
                builder.append("(");
                if (Tools.isNotEmpty(activity.currentItem.handicap)) {
                    if (Double.parseDouble(activity.currentItem.handicap) > 0.0) {
                        builder.append("+");
                        builder.append(activity.currentItem.handicap);
                        builder.append(")");
                        // For handicap "3.5", strPos is 3 and the offset passed is 3+1+3 = 7,
                        // while the text after the win label is "(+3.5)".
                        activity.rqspfResultView.setText(JclqChooseActivity.access$3600(activity, builder, strPos + 1 + 3));
                    } else if (Double.parseDouble(activity.currentItem.handicap) < 0.0) {
                        builder.append(activity.currentItem.handicap);
                        builder.append(")");
                        activity.rqspfResultView.setText(JclqChooseActivity.access$5900(activity, builder, strPos + 1 + 2));
                    }
                }
            }
        }
    }
}
