/*
 * Builds one row per selected match, showing the teams, the three odds, the handicap and which
 * outcomes are chosen. getView inflates jczqresultitemspf only when no view is passed in. It keeps
 * the looked-up TextViews in a MatchViewHolder stored as the view's tag. On every call it rewrites
 * all texts and colors from the MatchItem at that position.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.util.Constants;

/**
 * Rows come from the shared Constants.selectedMatches, so count and content follow whatever other
 * screens put there. The position doubles as the item id.
 */
final class JczqResultAdapter extends BaseAdapter {
    final JczqBuyActivity activity;
    /**
     * Provides the inflater and every color resource that getView looks up.
     */
    private Context context;
    private LayoutInflater inflater;

    public JczqResultAdapter(JczqBuyActivity jczqBuyActivity, Context context) {
        activity = jczqBuyActivity;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return Constants.selectedMatches.size();
    }

    public final Object getItem(int i) {
        return Constants.selectedMatches.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        MatchViewHolder matchViewHolder;
        // For a fresh row, inflate without a parent and look up each TextView once. The holder is
        // stored as the tag, so later calls with this view skip the lookups.
        if (view == null) {
            MatchViewHolder newHolder = new MatchViewHolder(activity, (byte) 0);
            View itemView = inflater.inflate(R.layout.jczqresultitemspf, null);
            newHolder.hostTeamName = (TextView) itemView.findViewById(R.id.hostTeamName);
            newHolder.hostTeamSp = (TextView) itemView.findViewById(R.id.hostTeamSP);
            newHolder.guestTeamName = (TextView) itemView.findViewById(R.id.guestTeamName);
            newHolder.guestTeamSp = (TextView) itemView.findViewById(R.id.guestTeamSP);
            newHolder.rangQiu = (TextView) itemView.findViewById(R.id.rangQiu);
            newHolder.vsSp = (TextView) itemView.findViewById(R.id.VsSP);
            newHolder.winTxt = (TextView) itemView.findViewById(R.id.winTxt);
            newHolder.lossTxt = (TextView) itemView.findViewById(R.id.lossTxt);
            newHolder.pingTxt = (TextView) itemView.findViewById(R.id.pingTxt);
            newHolder.rangQLeft = (TextView) itemView.findViewById(R.id.rangQLeft);
            newHolder.rangQRight = (TextView) itemView.findViewById(R.id.rangQRight);
            newHolder.spTxt = (TextView) itemView.findViewById(R.id.SPTxt);
            itemView.setTag(newHolder);
            matchViewHolder = newHolder;
            view = itemView;
        } else {
            // A recycled row still shows an earlier match, so each field below has to be set again
            // on every call.
            matchViewHolder = (MatchViewHolder) view.getTag();
        }
        // Reads straight from the shared list; if the list has shrunk since getCount, this get
        // throws IndexOutOfBoundsException.
        MatchItem matchItem = (MatchItem) Constants.selectedMatches.get(i);
        matchViewHolder.hostTeamName.setText(matchItem.homeTeam);
        matchViewHolder.hostTeamSp.setText(matchItem.winOdds);
        matchViewHolder.guestTeamName.setText(matchItem.awayTeam);
        matchViewHolder.guestTeamSp.setText(matchItem.loseOdds);
        matchViewHolder.vsSp.setText(matchItem.drawOdds);
        // handicap must be an integer string, or parseInt throws. "1" shows as red "+1", "-1"
        // shows as green "-1", and "0" hides the handicap and its two side labels.
        int parseInt = Integer.parseInt(matchItem.handicap);
        if (parseInt != 0) {
            matchViewHolder.rangQiu.setVisibility(0);
            matchViewHolder.rangQLeft.setVisibility(0);
            matchViewHolder.rangQRight.setVisibility(0);
            // The plus sign is added by hand only for positive values; a negative handicap already
            // carries its minus.
            if (parseInt > 0) {
                matchViewHolder.rangQiu.setTextColor(context.getResources().getColor(R.color.jc_red));
                matchViewHolder.rangQiu.setText("+" + matchItem.handicap);
            } else {
                matchViewHolder.rangQiu.setTextColor(context.getResources().getColor(R.color.jc_green));
                matchViewHolder.rangQiu.setText(matchItem.handicap);
            }
        } else {
            // Clearing the text as well as hiding it stops a recycled row from keeping an earlier
            // handicap.
            matchViewHolder.rangQiu.setText("");
            matchViewHolder.rangQiu.setVisibility(8);
            matchViewHolder.rangQLeft.setVisibility(8);
            matchViewHolder.rangQRight.setVisibility(8);
        }
        // selected[0] drives the host-team and winTxt views, selected[2] the guest-team and
        // lossTxt views, and selected[1] the draw-odds, pingTxt and spTxt views.
        if (matchItem.selected[0]) {
            ((View) matchViewHolder.hostTeamName.getParent().getParent()).setBackgroundResource(R.drawable.jcbuylist_item_select);
            // The background was set on the grandparent of hostTeamName, which relies on how
            // jczqresultitemspf nests that TextView.
            matchViewHolder.hostTeamName.setTextColor(context.getResources().getColor(R.color.white));
            matchViewHolder.winTxt.setTextColor(context.getResources().getColor(R.color.white));
            matchViewHolder.rangQLeft.setTextColor(context.getResources().getColor(R.color.white));
            matchViewHolder.rangQRight.setTextColor(context.getResources().getColor(R.color.white));
            // This runs after the handicap block, so a selected host block turns the handicap
            // white over its red or green.
            matchViewHolder.rangQiu.setTextColor(context.getResources().getColor(R.color.white));
            matchViewHolder.hostTeamSp.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            ((View) matchViewHolder.hostTeamName.getParent().getParent()).setBackgroundResource(R.drawable.jcbuylist_item);
            // The unselected branch leaves rangQiu's color alone, so it keeps the red or green set
            // above.
            matchViewHolder.hostTeamName.setTextColor(context.getResources().getColor(R.color.txt_deep));
            matchViewHolder.winTxt.setTextColor(context.getResources().getColor(R.color.txt_middle));
            matchViewHolder.hostTeamSp.setTextColor(context.getResources().getColor(R.color.txt_middle));
            matchViewHolder.rangQLeft.setTextColor(context.getResources().getColor(R.color.txt_middle));
            matchViewHolder.rangQRight.setTextColor(context.getResources().getColor(R.color.txt_middle));
        }
        if (matchItem.selected[2]) {
            ((View) matchViewHolder.guestTeamName.getParent()).setBackgroundResource(R.drawable.jcbuylist_item_select);
            // On the guest side the highlight goes on the direct parent of guestTeamName, one
            // level less deep than for the other two blocks.
            matchViewHolder.guestTeamName.setTextColor(context.getResources().getColor(R.color.white));
            matchViewHolder.lossTxt.setTextColor(context.getResources().getColor(R.color.white));
            matchViewHolder.guestTeamSp.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            ((View) matchViewHolder.guestTeamName.getParent()).setBackgroundResource(R.drawable.jcbuylist_item);
            matchViewHolder.guestTeamName.setTextColor(context.getResources().getColor(R.color.txt_deep));
            matchViewHolder.lossTxt.setTextColor(context.getResources().getColor(R.color.txt_middle));
            matchViewHolder.guestTeamSp.setTextColor(context.getResources().getColor(R.color.txt_middle));
        }
        if (matchItem.selected[1]) {
            ((View) matchViewHolder.vsSp.getParent().getParent()).setBackgroundResource(R.drawable.jcbuylist_item_select);
            matchViewHolder.vsSp.setTextColor(context.getResources().getColor(R.color.white));
            matchViewHolder.pingTxt.setTextColor(context.getResources().getColor(R.color.white));
            matchViewHolder.spTxt.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            ((View) matchViewHolder.vsSp.getParent().getParent()).setBackgroundResource(R.drawable.jcbuylist_item);
            // When unselected, the draw block uses txt_light for spTxt, while its other texts use
            // txt_middle.
            matchViewHolder.vsSp.setTextColor(context.getResources().getColor(R.color.txt_middle));
            matchViewHolder.pingTxt.setTextColor(context.getResources().getColor(R.color.txt_middle));
            matchViewHolder.spTxt.setTextColor(context.getResources().getColor(R.color.txt_light));
        }
        // Returns the recycled view that was passed in, or the newly inflated one.
        return view;
    }
}
