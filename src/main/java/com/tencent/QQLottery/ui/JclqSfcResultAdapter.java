/*
 * Adapts the shared AppConstants.listAq list of MatchItem rows for JclqSfcBuyActivity, showing
 * both team names and the options picked for each match. Each checked entry of scoreFlags is
 * labelled from the activity's optionNames and drawn with createBetTextView. The labels are packed
 * four to a horizontal row inside a vertical container. A ResultItemViewHolder is kept as each
 * row's tag, so recycled rows skip the view lookups.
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
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.util.AppConstants;

final class JclqSfcResultAdapter extends BaseAdapter {
    final JclqSfcBuyActivity activity;
    private Context context;
    private LayoutInflater inflater;

    public JclqSfcResultAdapter(JclqSfcBuyActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return AppConstants.listAq.size();
    }

    @Override
    public final Object getItem(int position) {
        return AppConstants.listAq.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions serve as ids.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ResultItemViewHolder holder;
        if (convertView == null) {
            holder = new ResultItemViewHolder(this.activity, (byte) 0);
            convertView = this.inflater.inflate(R.layout.jczqresultitembf, null);
            holder.hostName = (TextView) convertView.findViewById(R.id.bf_hostname_tv);
            holder.guestName = (TextView) convertView.findViewById(R.id.bf_guestname_tv);
            holder.resultLayout = (LinearLayout) convertView.findViewById(R.id.bf_select_result_ll);
            // 1 is LinearLayout.VERTICAL, so the packed rows stack downward.
            holder.resultLayout.setOrientation(1);
            convertView.setTag(holder);
        } else {
            holder = (ResultItemViewHolder) convertView.getTag();
        }
        MatchItem item = (MatchItem) AppConstants.listAq.get(position);
        holder.hostName.setText(item.awayTeam);
        holder.guestName.setText(item.homeTeam);
        // Clearing first stops a recycled row from keeping the previous match's labels.
        holder.resultLayout.removeAllViews();
        // optionNames is reloaded from resources on every bind. The array must be at least as
        // long as scoreFlags.
        this.activity.optionNames = this.activity.getResources().getStringArray(R.array.jl_sfc_result_array);
        // off counts the labels in the current row. A row starts at the first label and is
        // attached at four, so six picks give rows of 4 and 2.
        int off = 0;
        LinearLayout llSelect = null;
        boolean[] flags = item.scoreFlags;
        int length = flags.length;
        for (int i = 0; i < length; i++) {
            if (flags[i]) {
                off++;
                if (off == 1) {
                    llSelect = new LinearLayout(this.context);
                    llSelect.setLayoutParams(this.activity.layoutParams);
                }
                String name = this.activity.optionNames[i];
                TextView textView = this.activity.createBetTextView();
                textView.setText(name);
                llSelect.addView(textView);
                if (off == 4) {
                    holder.resultLayout.addView(llSelect);
                    off = 0;
                }
            }
        }
        // Attaches the last, partly filled row. off is zero when the final row was already added
        // or when nothing was picked.
        if (off > 0 && off < 4) {
            holder.resultLayout.addView(llSelect);
        }
        return convertView;
    }
}
