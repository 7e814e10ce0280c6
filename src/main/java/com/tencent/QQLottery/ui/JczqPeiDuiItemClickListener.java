/*
 * Expands or collapses one pairing row when its button is clicked, then fills the row's pairing
 * block again from the activity's loaded matchInfo. The expanded state is kept in the activity's
 * matches set, which JczqPeiDuiAdapter checks when it binds the row again.
 */
package com.tencent.QQLottery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem2;
import com.tencent.QQLottery.model.PeiDuiDetail;
import com.tencent.QQLottery.model.PeiDuiMatch;

import java.util.List;

final class JczqPeiDuiItemClickListener
    implements android.view.View.OnClickListener
{
    final JczqPeiDuiAdapter adapter;
    private final JczqPeiDuiViewHolder holder;
    private final MatchItem2 item;

    JczqPeiDuiItemClickListener(JczqPeiDuiAdapter jczqpeiduiadapter, JczqPeiDuiViewHolder jczqpeiduiviewholder, MatchItem2 matchitem2)
    {
        adapter = jczqpeiduiadapter;
        holder = jczqpeiduiviewholder;
        item = matchitem2;
    }

    public final void onClick(View view)
    {
        // 0 is View.VISIBLE. A shown block is collapsed and its id removed from matches; a hidden
        // block is expanded and its id added.
        if(holder.detailLayout.getVisibility() == 0)
        {
            holder.infoButton.setText(adapter.activity.getString(R.string.peidui_hide));
            holder.itemLine.setVisibility(0);
            holder.divider.setVisibility(8);
            holder.detailLayout.setVisibility(8);
            holder.itemLineBottom.setVisibility(8);
            adapter.activity.matches.remove(item.matchId);
        } else
        {
            holder.infoButton.setText(adapter.activity.getString(R.string.peidui_visit));
            holder.itemLine.setVisibility(8);
            holder.divider.setVisibility(0);
            holder.detailLayout.setVisibility(0);
            holder.itemLineBottom.setVisibility(0);
            adapter.activity.matches.add(item.matchId);
        }
        // The block is filled again after both branches. The row's matchId is the code key:
        // codeToMatchId gives the server's match id, which selects the PeiDuiMatch. matchInfo must
        // already be loaded and both lookups must succeed, or this throws NullPointerException.
        String s = item.matchId;
        String s1 = (String)adapter.activity.matchInfo.codeToMatchId.get(s);
        PeiDuiMatch peidumatch = (PeiDuiMatch)adapter.activity.matchInfo.matchIdToMatch.get(s1);
        holder.peiduiHostTeamName.setText(peidumatch.hostTeam);
        holder.peiduiGuestTeamName.setText(peidumatch.guestTeam);
        holder.peiduiGuestTeamSp.setText(peidumatch.spThird);
        holder.peiduiHostTeamSp.setText(peidumatch.spFirst);
        holder.peiduiVsSp.setText(peidumatch.spSecond);
        // Same handicap rule as the adapter, but always in white: "2" shows "+2", "-1" shows "-1",
        // and "0" hides it.
        int i = Integer.parseInt(peidumatch.rangQiu);
        if(i != 0)
        {
            holder.peiduiRangQiu.setVisibility(0);
            holder.peiduiRangQLeft.setVisibility(0);
            holder.peiduiRangQRight.setVisibility(0);
            holder.peiduiRangQiu.setTextColor(adapter.context.getResources().getColor(R.color.white));
            if(i > 0)
                holder.peiduiRangQiu.setText((new StringBuilder("+")).append(peidumatch.rangQiu).toString());
            else
                holder.peiduiRangQiu.setText(peidumatch.rangQiu);
        } else
        {
            holder.peiduiRangQiu.setText("");
            holder.peiduiRangQiu.setVisibility(8);
            holder.peiduiRangQLeft.setVisibility(8);
            holder.peiduiRangQRight.setVisibility(8);
        }
        // Old pairing lines are removed first, so repeated clicks do not stack duplicate lines.
        holder.pipeiLayout.removeAllViews();
        // Details are keyed by the same code. A missing key gives null, and list.size() then
        // throws.
        List list = (List)adapter.activity.matchInfo.codeToDetails.get(s);
        int j = list.size();
        int k = 0;
        while(k < j) 
        {
            View view1 = LayoutInflater.from(adapter.context).inflate(R.layout.jczq_dcjs_pipei, null);
            TextView textview = (TextView)view1.findViewById(R.id.peidui_win_title);
            TextView textview1 = (TextView)view1.findViewById(R.id.peidui_win_mult);
            TextView textview2 = (TextView)view1.findViewById(R.id.peidui_win_money);
            PeiDuiDetail peidudetail = (PeiDuiDetail)list.get(k);
            // For example, code1 "A", sp1 "1.5", code2 "B" and sp2 "2.0" give "A(1.5) X B(2.0)".
            textview.setText((new StringBuilder(String.valueOf(peidudetail.code1))).append("(").append(peidudetail.sp1).append(") X ").append(peidudetail.code2).append("(").append(peidudetail.sp2).append(")").toString());
            // The multiple and the money get the unit suffixes 倍 and 元.
            textview1.setText((new StringBuilder(String.valueOf(peidudetail.multiple))).append("倍").toString());
            textview2.setText((new StringBuilder(String.valueOf(peidudetail.money))).append("元").toString());
            holder.pipeiLayout.addView(view1);
            k++;
        }
    }
}
