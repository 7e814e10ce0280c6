/*
 * Opens the choice popup for one match row. It records the match as currentItem and the tapped
 * TextView as selectedView, lets the adapter refresh the choice buttons, then shows popupWindow
 * centred over rl_background.
 */
package com.tencent.QQLottery.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class MatchItemClickListener implements View.OnClickListener {
    final ExpandableMatchAdapter adapter;
    private final MatchItem match;

    MatchItemClickListener(ExpandableMatchAdapter expandablematchadapter, MatchItem matchitem) {
        adapter = expandablematchadapter;
        match = matchitem;
    }

    @Override
    public final void onClick(View view) {
    	// 已选15场及以上时，不满足条件的场次不弹出选框
        if (AppConstants.selectedMatches.size() >= 15) {
            if (!JclqChooseActivity.isWithinLimit(match.hhChoices, match.rqspfChoices, match.dxfChoices, match.sfcChoices)) {
                Tools.showToast(adapter.activity.activity, adapter.activity.getString(R.string.jc_max_able_select));
                return;
            }
        }
        // currentItem must be set before the popup shows, since every select and confirm listener
        // reads it.
        adapter.activity.currentItem = match;
        adapter.activity.selectedView= (TextView) view;
        adapter.refreshChoices();
        adapter.activity.popupWindow.showAtLocation(adapter.activity.findViewById(R.id.rl_background), Gravity.CENTER, 0, 0);
    }
}
