/*
 * Handles a tap on a match row's selection text. It either refuses with a toast when the global
 * list is full, or opens the adapter's popup panel for that match. Before updatePanel runs, it
 * records the match and the tapped view on the activity, so the panel and later result writes
 * target this row.
 */
package com.tencent.QQLottery.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem2;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class BetClickListener
  implements View.OnClickListener
{
  BetClickListener(JczqChooseListAdapter jczqChooseListAdapter, MatchItem2 match)
  {
    this.adapter = jczqChooseListAdapter;
    this.match = match;
  }

  private final MatchItem2 match;
  final JczqChooseListAdapter adapter;

  public final void onClick(View v)
  {
    // Once AppConstants.listAp holds 15 or more entries, only a match that already has some flag
    // set may open the panel; for example, a fresh match with no flags is refused.
    if ((AppConstants.listAp.size() >= 15) && (!JczqChooseActivity.hasAnyChecked(this.match.bfFlags, this.match.hhRqspfFlags, this.match.hhZjqFlags, this.match.hhSpfFlags, this.match.bqspfFlags)))
    {
      Tools.showToast(adapter.activity.hostActivity, this.adapter.activity.getString(R.string.jc_max_able_select));
      return;
    }
    // updatePanel reads currentMatch, so it must be set before that call.
    this.adapter.activity.currentMatch = this.match;
    this.adapter.activity.resultTextView = ((TextView)v);
    this.adapter.updatePanel();
    this.adapter.activity.scorePopup.showAtLocation(this.adapter.activity.findViewById(R.id.rl_background), Gravity.CENTER, 0, 0);
  }
}
