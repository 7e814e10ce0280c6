/*
 * Confirms the current match's popup choices across its four choice arrays. When the limit check
 * lets it through, it passes the match and its arrays to access$4600. It then joins the chosen
 * labels into one comma-separated string, hands that to access$4700 with the match number, and
 * closes the popup. Otherwise it shows a limit toast and leaves the popup open.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Tools;

final class ConfirmSelectionListener implements View.OnClickListener {
    final JclqChooseActivity activity;
    ConfirmSelectionListener(JclqChooseActivity clqchoose) {activity = clqchoose;}

    @Override
    public final void onClick(View view) {
        // Cleared first so the dismiss at the end does not restore the saved choices, because
        // RestoreSelectionOnDismissListener reads this flag.
        activity.restoreOnDismiss = false;
        boolean isInLimit = JclqChooseActivity.isWithinLimit(activity.currentItem.hhChoices, activity.currentItem.rqspfChoices, activity.currentItem.dxfChoices, activity.currentItem.sfcChoices);

        // Equivalent to !isInLimit || isExempt(number): the toast branch is reached only when
        // isWithinLimit returns true and the number is not exempt.
        if (JclqChooseActivity.isExempt(activity.currentItem.number) && isInLimit || !isInLimit) {
            StringBuffer buffer = new StringBuffer();

            JclqChooseActivity.access$4600(activity, activity.currentItem, activity.currentItem.hhChoices, activity.currentItem.rqspfChoices, activity.currentItem.dxfChoices, activity.currentItem.sfcChoices);

            String selection = JclqChooseActivity.access$3800(activity.currentItem.hhChoices, activity.labelsHh);
            buffer.append(selection);
            // A separator follows only a non-empty group, so empty groups leave no doubled commas;
            // for example, empty hh, rqspf "X", dxf "Y" and empty sfc build "X,Y," before the trim
            // below.
            if (selection.length() > 0) {
                buffer.append(",");
            }
            selection = JclqChooseActivity.access$3800(activity.currentItem.rqspfChoices, activity.labelsRqspf);
            buffer.append(selection);
            if (selection.length() > 0) {
                buffer.append(",");
            }
            selection = JclqChooseActivity.access$3800(activity.currentItem.dxfChoices, activity.labelsDxf);
            buffer.append(selection);
            if (selection.length() > 0) {
                buffer.append(",");
            }
            selection = JclqChooseActivity.access$3800(activity.currentItem.sfcChoices, activity.labelsSfc);
            buffer.append(selection);
            // A trailing comma remains only when sfc is empty and an earlier group was not, and it
            // is cut off so the text never ends in a separator.
            if (buffer.toString().endsWith(",")) {
                String result = buffer.toString().substring(0, buffer.length() - 1);
                JclqChooseActivity.access$4700(activity, result, activity.currentItem.number);
            } else {
                JclqChooseActivity.access$4700(activity, buffer.toString(), activity.currentItem.number);
            }
            activity.popupWindow.dismiss();
        } else {
            // Set back so that closing the still-open popup later restores the choices saved for
            // this match.
            activity.restoreOnDismiss = true;
            Tools.showToast(activity.activity, activity.getString(R.string.jc_max_able_select));
        }
    }
}
