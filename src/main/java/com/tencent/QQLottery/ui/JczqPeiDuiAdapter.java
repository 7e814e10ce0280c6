/*
 * Turns the shared match list into rows for the pairing screen and reuses row views through a
 * holder stored in each view's tag. getView fills team names, odds and handicap, and paints each
 * of the three result cells as picked or not from the match's resultSelected flags. It also gives
 * the row's toggle button a JczqPeiDuiItemClickListener. Rows whose match id is in the activity's
 * matches set keep their pairing block as it is, and all other rows are collapsed. The click
 * listener later reads the activity's matchInfo to fill that block.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem2;
import com.tencent.QQLottery.util.AppConstants;

/**
 * Lists the matches in AppConstants.listAp. Each row has its own odds cells and an
 * expandable pairing block that the click listener fills.
 */
final class JczqPeiDuiAdapter extends BaseAdapter
{
    /**
     * Owning activity. Its matches set decides which rows stay expanded, and it supplies the
     * button strings.
     */
    final JczqPeiDuiActivity activity;
    /**
     * Used to look up colours. The click listener also inflates pairing lines from it.
     */
    Context context;
    private LayoutInflater inflater;

    public JczqPeiDuiAdapter(JczqPeiDuiActivity jczqpeiduiactivity, Context context1)
    {
        super();
        activity = jczqpeiduiactivity;
        context = context1;
        // The inflater is made once from the given context and reused for every new row.
        inflater = LayoutInflater.from(context1);
    }

    /**
     * Reads the shared static list on every call, so the count follows whatever that list holds at
     * that moment.
     */
    public final int getCount()
    {
        return AppConstants.listAp.size();
    }

    public final Object getItem(int i)
    {
        return AppConstants.listAp.get(i);
    }

    /**
     * The position is the id, so an id only names the same match while the list order is
     * unchanged.
     */
    public final long getItemId(int i)
    {
        return (long)i;
    }

    /**
     * Builds or reuses a row, then binds every field again from the match at position i. A reused
     * view still shows the previous match's values until this runs.
     */
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        MatchItem2 matchitem2;
        JczqPeiDuiViewHolder jczqpeiduiviewholder;
        // With no recycled view, inflate a new row and cache each child view in a holder so later
        // binds skip findViewById.
        if(view == null)
        {
            jczqpeiduiviewholder = new JczqPeiDuiViewHolder(activity);
            view = inflater.inflate(R.layout.jczq_peidui_item, null);
            jczqpeiduiviewholder.hostTeamName = (TextView)view.findViewById(R.id.hostTeamName);
            jczqpeiduiviewholder.hostTeamSp = (TextView)view.findViewById(R.id.hostTeamSP);
            jczqpeiduiviewholder.guestTeamName = (TextView)view.findViewById(R.id.guestTeamName);
            jczqpeiduiviewholder.guestTeamSp = (TextView)view.findViewById(R.id.guestTeamSP);
            jczqpeiduiviewholder.rangQiu = (TextView)view.findViewById(R.id.rangQiu);
            jczqpeiduiviewholder.vsSp = (TextView)view.findViewById(R.id.VsSP);
            jczqpeiduiviewholder.winTxt = (TextView)view.findViewById(R.id.winTxt);
            jczqpeiduiviewholder.lossTxt = (TextView)view.findViewById(R.id.lossTxt);
            jczqpeiduiviewholder.pingTxt = (TextView)view.findViewById(R.id.pingTxt);
            jczqpeiduiviewholder.rangQLeft = (TextView)view.findViewById(R.id.rangQLeft);
            jczqpeiduiviewholder.rangQRight = (TextView)view.findViewById(R.id.rangQRight);
            jczqpeiduiviewholder.spTxt = (TextView)view.findViewById(R.id.SPTxt);
            jczqpeiduiviewholder.infoButton = (Button)view.findViewById(R.id.peidui_info_btn);
            jczqpeiduiviewholder.detailLayout = (LinearLayout)view.findViewById(R.id.jczq_peidui_ll);
            jczqpeiduiviewholder.peiduiHostTeamName = (TextView)view.findViewById(R.id.peidui_hostTeamName);
            jczqpeiduiviewholder.peiduiHostTeamSp = (TextView)view.findViewById(R.id.peidui_hostTeamSP);
            jczqpeiduiviewholder.peiduiGuestTeamName = (TextView)view.findViewById(R.id.peidui_guestTeamName);
            jczqpeiduiviewholder.peiduiGuestTeamSp = (TextView)view.findViewById(R.id.peidui_guestTeamSP);
            jczqpeiduiviewholder.peiduiRangQiu = (TextView)view.findViewById(R.id.peidui_rangQiu);
            jczqpeiduiviewholder.peiduiVsSp = (TextView)view.findViewById(R.id.peidui_VsSP);
            jczqpeiduiviewholder.peiduiWinTxt = (TextView)view.findViewById(R.id.peidui_winTxt);
            jczqpeiduiviewholder.peiduiLossTxt = (TextView)view.findViewById(R.id.peidui_lossTxt);
            jczqpeiduiviewholder.peiduiPingTxt = (TextView)view.findViewById(R.id.peidui_pingTxt);
            jczqpeiduiviewholder.peiduiRangQLeft = (TextView)view.findViewById(R.id.peidui_rangQLeft);
            jczqpeiduiviewholder.peiduiRangQRight = (TextView)view.findViewById(R.id.peidui_rangQRight);
            jczqpeiduiviewholder.peiduiSpTxt = (TextView)view.findViewById(R.id.peidui_SPTxt);
            jczqpeiduiviewholder.itemLine = (LinearLayout)view.findViewById(R.id.peidui_item_line);
            jczqpeiduiviewholder.pipeiLayout = (LinearLayout)view.findViewById(R.id.jczq_peidui_pipei_ll);
            jczqpeiduiviewholder.divider = view.findViewById(R.id.v_peidui_divider);
            jczqpeiduiviewholder.itemLineBottom = view.findViewById(R.id.peidui_item_line_btm);
            // The tag carries the holder on the row, so the else branch can fetch it when the list
            // hands the view back.
            view.setTag(jczqpeiduiviewholder);
        } else
        {
            jczqpeiduiviewholder = (JczqPeiDuiViewHolder)view.getTag();
        }
        // Uses the same index as getItem and binds straight from the shared list.
        matchitem2 = (MatchItem2)AppConstants.listAp.get(i);
        jczqpeiduiviewholder.hostTeamName.setText(matchitem2.hostName);
        // Win odds go to the host cell, lose odds to the guest cell and draw odds to the middle
        // cell.
        jczqpeiduiviewholder.hostTeamSp.setText(matchitem2.winOdds);
        jczqpeiduiviewholder.guestTeamName.setText(matchitem2.guestName);
        jczqpeiduiviewholder.guestTeamSp.setText(matchitem2.loseOdds);
        jczqpeiduiviewholder.vsSp.setText(matchitem2.drawOdds);
        // rqspfRq must be an integer string. Any other text throws NumberFormatException out of
        // getView.
        int j = Integer.parseInt(matchitem2.rqspfRq);
        // Handicap display: "1" shows a red "+1", "-1" shows a green "-1", and "0" clears the text
        // and hides the value and both bracket views.
        if(j != 0)
        {
            jczqpeiduiviewholder.rangQiu.setVisibility(0);
            jczqpeiduiviewholder.rangQLeft.setVisibility(0);
            jczqpeiduiviewholder.rangQRight.setVisibility(0);
            if(j > 0)
            {
                jczqpeiduiviewholder.rangQiu.setTextColor(context.getResources().getColor(R.color.jc_red));
                jczqpeiduiviewholder.rangQiu.setText((new StringBuilder("+")).append(matchitem2.rqspfRq).toString());
            } else
            {
                jczqpeiduiviewholder.rangQiu.setTextColor(context.getResources().getColor(R.color.jc_green));
                jczqpeiduiviewholder.rangQiu.setText(matchitem2.rqspfRq);
            }
        } else
        {
            jczqpeiduiviewholder.rangQiu.setText("");
            jczqpeiduiviewholder.rangQiu.setVisibility(8);
            jczqpeiduiviewholder.rangQLeft.setVisibility(8);
            jczqpeiduiviewholder.rangQRight.setVisibility(8);
        }
        // resultSelected index 0 is the host cell, 1 the middle cell and 2 the guest cell. A
        // picked cell gets the selected background and white text, and an unpicked one gets the
        // normal background and the default text colours.
        if(matchitem2.resultSelected[0])
        {
            ((View)jczqpeiduiviewholder.hostTeamName.getParent().getParent()).setBackgroundResource(R.drawable.jcbuylist_item_select);
            jczqpeiduiviewholder.hostTeamName.setTextColor(context.getResources().getColor(R.color.white));
            jczqpeiduiviewholder.winTxt.setTextColor(context.getResources().getColor(R.color.white));
            jczqpeiduiviewholder.rangQLeft.setTextColor(context.getResources().getColor(R.color.white));
            jczqpeiduiviewholder.rangQRight.setTextColor(context.getResources().getColor(R.color.white));
            // This runs after the handicap colouring above, so a picked host cell turns the
            // handicap white. An unpicked host cell keeps the red or green.
            jczqpeiduiviewholder.rangQiu.setTextColor(context.getResources().getColor(R.color.white));
            jczqpeiduiviewholder.hostTeamSp.setTextColor(context.getResources().getColor(R.color.white));
        } else
        {
            ((View)jczqpeiduiviewholder.hostTeamName.getParent().getParent()).setBackgroundResource(R.drawable.jcbuylist_item);
            jczqpeiduiviewholder.hostTeamName.setTextColor(context.getResources().getColor(R.color.txt_deep));
            jczqpeiduiviewholder.winTxt.setTextColor(context.getResources().getColor(R.color.txt_middle));
            jczqpeiduiviewholder.hostTeamSp.setTextColor(context.getResources().getColor(R.color.txt_middle));
            jczqpeiduiviewholder.rangQLeft.setTextColor(context.getResources().getColor(R.color.txt_middle));
            jczqpeiduiviewholder.rangQRight.setTextColor(context.getResources().getColor(R.color.txt_middle));
        }
        // The guest cell's background is set on its direct parent, while the host and middle cells
        // use the grandparent. If the layout nesting changes, these getParent chains must change
        // with it.
        if(matchitem2.resultSelected[2])
        {
            ((View)jczqpeiduiviewholder.guestTeamName.getParent()).setBackgroundResource(R.drawable.jcbuylist_item_select);
            jczqpeiduiviewholder.guestTeamName.setTextColor(context.getResources().getColor(R.color.white));
            jczqpeiduiviewholder.lossTxt.setTextColor(context.getResources().getColor(R.color.white));
            jczqpeiduiviewholder.guestTeamSp.setTextColor(context.getResources().getColor(R.color.white));
        } else
        {
            ((View)jczqpeiduiviewholder.guestTeamName.getParent()).setBackgroundResource(R.drawable.jcbuylist_item);
            jczqpeiduiviewholder.guestTeamName.setTextColor(context.getResources().getColor(R.color.txt_deep));
            jczqpeiduiviewholder.lossTxt.setTextColor(context.getResources().getColor(R.color.txt_middle));
            jczqpeiduiviewholder.guestTeamSp.setTextColor(context.getResources().getColor(R.color.txt_middle));
        }
        if(matchitem2.resultSelected[1])
        {
            ((View)jczqpeiduiviewholder.vsSp.getParent().getParent()).setBackgroundResource(R.drawable.jcbuylist_item_select);
            jczqpeiduiviewholder.vsSp.setTextColor(context.getResources().getColor(R.color.white));
            jczqpeiduiviewholder.pingTxt.setTextColor(context.getResources().getColor(R.color.white));
            jczqpeiduiviewholder.spTxt.setTextColor(context.getResources().getColor(R.color.white));
        } else
        {
            ((View)jczqpeiduiviewholder.vsSp.getParent().getParent()).setBackgroundResource(R.drawable.jcbuylist_item);
            jczqpeiduiviewholder.vsSp.setTextColor(context.getResources().getColor(R.color.txt_middle));
            jczqpeiduiviewholder.pingTxt.setTextColor(context.getResources().getColor(R.color.txt_middle));
            // When unpicked, the middle cell's spTxt uses the lighter colour, unlike the other
            // unpicked labels.
            jczqpeiduiviewholder.spTxt.setTextColor(context.getResources().getColor(R.color.txt_light));
        }
        ((View)jczqpeiduiviewholder.peiduiHostTeamName.getParent().getParent()).setBackgroundResource(R.drawable.jcbuylist_item_select);
        // The pairing block's cells are always painted as picked, whatever resultSelected holds.
        jczqpeiduiviewholder.peiduiHostTeamName.setTextColor(context.getResources().getColor(R.color.white));
        jczqpeiduiviewholder.peiduiWinTxt.setTextColor(context.getResources().getColor(R.color.white));
        jczqpeiduiviewholder.peiduiRangQLeft.setTextColor(context.getResources().getColor(R.color.white));
        jczqpeiduiviewholder.peiduiRangQRight.setTextColor(context.getResources().getColor(R.color.white));
        jczqpeiduiviewholder.peiduiRangQiu.setTextColor(context.getResources().getColor(R.color.white));
        jczqpeiduiviewholder.peiduiHostTeamSp.setTextColor(context.getResources().getColor(R.color.white));
        ((View)jczqpeiduiviewholder.peiduiGuestTeamName.getParent()).setBackgroundResource(R.drawable.jcbuylist_item_select);
        jczqpeiduiviewholder.peiduiGuestTeamName.setTextColor(context.getResources().getColor(R.color.white));
        jczqpeiduiviewholder.peiduiLossTxt.setTextColor(context.getResources().getColor(R.color.white));
        jczqpeiduiviewholder.peiduiGuestTeamSp.setTextColor(context.getResources().getColor(R.color.white));
        ((View)jczqpeiduiviewholder.peiduiVsSp.getParent().getParent()).setBackgroundResource(R.drawable.jcbuylist_item_select);
        jczqpeiduiviewholder.peiduiVsSp.setTextColor(context.getResources().getColor(R.color.white));
        jczqpeiduiviewholder.peiduiPingTxt.setTextColor(context.getResources().getColor(R.color.white));
        jczqpeiduiviewholder.peiduiSpTxt.setTextColor(context.getResources().getColor(R.color.white));
        // matches holds the ids of expanded rows; the click listener adds an id on expand and
        // removes it on collapse.
        if(activity.matches.contains(matchitem2.matchId))
        {
            // Expanded: only the button text is set here. The pairing block's visibility and
            // contents are left as the row view already holds them.
            jczqpeiduiviewholder.infoButton.setText(activity.getString(R.string.peidui_visit));
        } else
        {
            // Collapsed: show the plain item line and hide the block, its divider and its bottom
            // line. This also collapses a recycled view that was expanded for another match.
            jczqpeiduiviewholder.infoButton.setText(activity.getString(R.string.peidui_hide));
            jczqpeiduiviewholder.itemLine.setVisibility(0);
            jczqpeiduiviewholder.divider.setVisibility(8);
            jczqpeiduiviewholder.detailLayout.setVisibility(8);
            jczqpeiduiviewholder.itemLineBottom.setVisibility(8);
        }
        // A new listener is made on each bind, so it captures this row's holder and the current
        // match rather than those from an earlier use of the view.
        jczqpeiduiviewholder.infoButton.setOnClickListener(new JczqPeiDuiItemClickListener(this, jczqpeiduiviewholder, matchitem2));
        return view;
    }
}
