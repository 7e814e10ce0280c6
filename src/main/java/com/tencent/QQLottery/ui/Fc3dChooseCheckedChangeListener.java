/*
 * Keeps the 3D choose screen's three zone collections in step with its ball checkboxes. Each
 * ball's label text goes into firstZone, secondZone or thirdZone according to where the checkbox
 * id falls, and the bet count is recomputed after every change.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

/**
 * 福彩3D选号页选球事件监听器。
 */
final class Fc3dChooseCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final Fc3dChooseActivity activity;

    Fc3dChooseCheckedChangeListener(final Fc3dChooseActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(final CompoundButton buttonView,
            final boolean isChecked) {
        // 按按钮 id 所在区间判断号码所属的区
        if (isChecked) {
            // Ids in the first closed range go to firstZone, ids in the second to secondZone, and
            // every other id to thirdZone. The same test is repeated on uncheck, so a label is
            // removed from the zone it was added to.
            if (buttonView.getId() >= 2131230923 && buttonView.getId() <= 2131230932) {
                activity.selection.firstZone.add(buttonView.getText().toString());
            } else if (buttonView.getId() >= 2131230933
                    && buttonView.getId() <= 2131230957) {
                activity.selection.secondZone.add(buttonView.getText().toString());
            } else {
                activity.selection.thirdZone.add(buttonView.getText().toString());
            }
        } else {
            if (buttonView.getId() >= 2131230923 && buttonView.getId() <= 2131230932) {
                activity.selection.firstZone.remove(buttonView.getText().toString());
            } else if (buttonView.getId() >= 2131230933
                    && buttonView.getId() <= 2131230957) {
                activity.selection.secondZone.remove(buttonView.getText().toString());
            } else {
                activity.selection.thirdZone.remove(buttonView.getText()
                        .toString());
            }
        }
        // The static updateBetCount runs on checks and unchecks alike.
        Fc3dChooseActivity.updateBetCount(activity);
    }

}
