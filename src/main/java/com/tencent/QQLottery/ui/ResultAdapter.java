/*
 * Shows the matches in Constants.selectedMatches on the buy screen, one row per match, with both
 * team names and sp values, an optional handicap, and a highlight for each picked side. The
 * adapter keeps no copy of the list, so the count and the rows follow the shared static list on
 * each call. Rows are inflated once and then reused through a BuyViewHolder stored in the row's
 * tag.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem3;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

final class ResultAdapter extends BaseAdapter {
    final JclqBuyActivity activity;
    private Context context;
    private LayoutInflater inflater;

    public ResultAdapter(JclqBuyActivity basketFootballBuy, Context paramContext) {
        this.activity = basketFootballBuy;
        this.context = paramContext;
        this.inflater = LayoutInflater.from(paramContext);
    }

    /**
     * Read live from the shared list on every call.
     */
    public final int getCount() {
        return Constants.selectedMatches.size();
    }

    public final Object getItem(int position) {
        return Constants.selectedMatches.get(position);
    }

    /**
     * The position serves as the id, so ids shift when an earlier match is removed.
     */
    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        BuyViewHolder holder;
        if (convertView == null) {
            holder = new BuyViewHolder(this.activity, (byte) 0);
            // Inflated with a null root, so no parent applies the row root's layout attributes at
            // this point.
            convertView = this.inflater.inflate(R.layout.jclqresultitemrfsf, null);
            holder.hostName = (TextView) convertView.findViewById(R.id.hostTeamName);
            holder.hostSp = (TextView) convertView.findViewById(R.id.hostTeamSP);
            holder.guestName = (TextView) convertView.findViewById(R.id.guestTeamName);
            holder.guestSp = (TextView) convertView.findViewById(R.id.guestTeamSP);
            holder.handicapText = (TextView) convertView.findViewById(R.id.rangQiu);
            holder.winText = (TextView) convertView.findViewById(R.id.winTxt);
            holder.lossText = (TextView) convertView.findViewById(R.id.lossTxt);
            holder.handicapLayout = (LinearLayout) convertView.findViewById(R.id.ll_handicap);
            holder.handicapLeft = (TextView) convertView.findViewById(R.id.rangQLeft);
            holder.handicapRight = (TextView) convertView.findViewById(R.id.rangQRight);
            // The tag carries the holder, so a recycled convertView reaches its views through the
            // else branch without new lookups.
            convertView.setTag(holder);
        } else {
            holder = (BuyViewHolder) convertView.getTag();
        }
        // Every entry must be a MatchItem3, or this cast throws.
        MatchItem3 matchItem = (MatchItem3) Constants.selectedMatches.get(position);
        holder.hostName.setText(matchItem.hostTeam);
        holder.hostSp.setText(matchItem.winSp);
        holder.guestName.setText(matchItem.guestTeam);
        holder.guestSp.setText(matchItem.lossSp);
        // Only for dxf play are the labels set, to the dafen and xiaofen strings; for other plays
        // they keep their current text.
        if (JclqChooseActivity.playType.equalsIgnoreCase("dxf")) {
            holder.lossText.setText(this.context.getString(R.string.result_dafen));
            holder.winText.setText(this.context.getString(R.string.result_xiaofen));
        }
        // An empty handicap counts as 0, which hides the handicap area; a non-numeric one makes
        // parseDouble throw NumberFormatException.
        double handicap = 0.0;
        if (CommonUtil.isNotEmpty(matchItem.handicap)) {
            handicap = Double.parseDouble(matchItem.handicap);
        }
        if (handicap != 0.0d) {
            holder.handicapLayout.setVisibility(View.VISIBLE);
            // For example, "3.5" is shown as "+3.5" in jc_red, while "-3.5" is shown unchanged in
            // jc_green.
            if (handicap > 0.0d) {
                holder.handicapText.setTextColor(this.context.getResources().getColor(R.color.jc_red));
                holder.handicapText.setText(new StringBuilder("+").append(matchItem.handicap).toString());
            } else {
                holder.handicapText.setTextColor(this.context.getResources().getColor(R.color.jc_green));
                holder.handicapText.setText(matchItem.handicap);
            }
        } else {
            holder.handicapText.setText("");
            holder.handicapLayout.setVisibility(View.GONE);
        }
        // selected[0] marks the host side as picked: hostName's grandparent gets the select
        // background and the host texts turn white.
        if (matchItem.selected[0]) {
            ((View) holder.hostName.getParent().getParent()).setBackgroundResource(R.drawable.jcbuylist_item_select);
            holder.hostName.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.winText.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.handicapLeft.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.handicapRight.setTextColor(this.context.getResources().getColor(R.color.white));
            // The handicap text turns white only in this branch; when the side is not picked, it
            // keeps the red or green set above.
            holder.handicapText.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.hostSp.setTextColor(this.context.getResources().getColor(R.color.white));
        } else {
            ((View) holder.hostName.getParent().getParent()).setBackgroundResource(R.drawable.jcbuylist_item);
            holder.hostName.setTextColor(this.context.getResources().getColor(R.color.txt_deep));
            holder.winText.setTextColor(this.context.getResources().getColor(R.color.txt_middle));
            holder.hostSp.setTextColor(this.context.getResources().getColor(R.color.txt_middle));
            holder.handicapLeft.setTextColor(this.context.getResources().getColor(R.color.txt_deep));
            holder.handicapRight.setTextColor(this.context.getResources().getColor(R.color.txt_deep));
        }
        // selected[1] styles the guest side the same way, but on guestName's direct parent.
        if (matchItem.selected[1]) {
            ((View) holder.guestName.getParent()).setBackgroundResource(R.drawable.jcbuylist_item_select);
            holder.guestName.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.lossText.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.guestSp.setTextColor(this.context.getResources().getColor(R.color.white));
        } else {
            ((View) holder.guestName.getParent()).setBackgroundResource(R.drawable.jcbuylist_item);
            holder.guestName.setTextColor(this.context.getResources().getColor(R.color.txt_deep));
            holder.lossText.setTextColor(this.context.getResources().getColor(R.color.txt_middle));
            holder.guestSp.setTextColor(this.context.getResources().getColor(R.color.txt_middle));
        }
        return convertView;
    }
}
