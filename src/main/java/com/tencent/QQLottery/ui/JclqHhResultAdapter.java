/*
 * Adapts the shared AppConstants.listAq list of MatchItem rows for a list view, showing each
 * match's two teams and the options picked in four groups. Each group's flags array indexes the
 * activity's matching label array (spfResults, rfsfResults, dxfResults, sfcResults). Each checked
 * entry becomes a TextView from createBetTextView, and a group's whole section is hidden when none
 * of its flags is set. Rows are recycled through a JclqHhResultViewHolder kept as the view's tag,
 * so every bind first clears the old selection views.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.util.AppConstants;

final class JclqHhResultAdapter extends BaseAdapter {
    final JclqHhBuyActivity activity;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Text colors of the handicap label as inflated. They are restored when the handicap is zero,
     * because a recycled row may still carry the red or green of an earlier bind.
     */
    private ColorStateList rfDefaultColors;

    public JclqHhResultAdapter(JclqHhBuyActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        // The count reads the static list on every call, so a change to listAq appears only after
        // the adapter is notified.
        return AppConstants.listAq.size();
    }

    @Override
    public final Object getItem(int position) {
        return AppConstants.listAq.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions serve as ids, so an id follows the row's place rather than its match.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        JclqHhResultViewHolder holder;
        if (convertView == null) {
            holder = new JclqHhResultViewHolder(this.activity, (byte) 0);
            convertView = this.inflater.inflate(R.layout.jclqresultitemhh, null);
            holder.hostNameView = (TextView) convertView.findViewById(R.id.hh_hostname_tv);
            holder.guestNameView = (TextView) convertView.findViewById(R.id.hh_guestname_tv);
            holder.hhSfLayout = (LinearLayout) convertView.findViewById(R.id.hh_sf_select_result_ll);
            holder.hhRfsfLayout = (LinearLayout) convertView.findViewById(R.id.hh_rfsf_select_result_ll);
            holder.hhDxfLayout = (LinearLayout) convertView.findViewById(R.id.hh_dxf_select_result_ll);
            holder.hhSfcLayout = (LinearLayout) convertView.findViewById(R.id.hh_sfc_select_result_ll);
            holder.sfLayout = (LinearLayout) convertView.findViewById(R.id.sf_select_result_ll);
            holder.rfsfLayout = (LinearLayout) convertView.findViewById(R.id.rfsf_select_result_ll);
            holder.dxfLayout = (LinearLayout) convertView.findViewById(R.id.dxf_select_result_ll);
            holder.sfcLayout = (LinearLayout) convertView.findViewById(R.id.sfc_select_result_ll);
            holder.rfsfRfView = (TextView) convertView.findViewById(R.id.hh_rfsf_rf_tv);
            // Taken on each fresh inflate, so it always holds the layout's default colors.
            this.rfDefaultColors = holder.rfsfRfView.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (JclqHhResultViewHolder) convertView.getTag();
        }
        MatchItem item = (MatchItem) AppConstants.listAq.get(position);
        holder.hostNameView.setText(item.homeTeam);
        holder.guestNameView.setText(item.awayTeam);
        // The containers are cleared before labels are added, otherwise a recycled row would keep
        // the previous match's options.
        holder.sfLayout.removeAllViews();
        holder.rfsfLayout.removeAllViews();
        holder.dxfLayout.removeAllViews();
        holder.sfcLayout.removeAllViews();
        // spfFlags[k] pairs with spfResults[k], so the label array must be at least as long as the
        // flags array.
        boolean[] spfFlags = item.spfSelections;
        int length = spfFlags.length;
        for (int k = 0; k < length; k++) {
            if (spfFlags[k]) {
                String name = this.activity.spfResults[k];
                TextView textView = this.activity.createBetTextView();
                textView.setText(name);
                holder.sfLayout.addView(textView);
            }
        }
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a group with no pick takes no space.
        if (JclqHhBuyActivity.hasChecked(spfFlags)) {
            holder.hhSfLayout.setVisibility(0);
        } else {
            holder.hhSfLayout.setVisibility(8);
        }
        boolean[] flags = item.rqspfSelections;
        int findex = flags.length;
        for (int i = 0; i < findex; i++) {
            if (flags[i]) {
                String name2 = this.activity.rfsfResults[i];
                TextView textView2 = this.activity.createBetTextView();
                textView2.setText(name2);
                holder.rfsfLayout.addView(textView2);
            }
        }
        if (JclqHhBuyActivity.hasChecked(flags)) {
            holder.hhRfsfLayout.setVisibility(0);
            // The handicap text is parsed only when this group has a pick, and it must then parse
            // as a float. A positive value is drawn red with a plus added, so "3.5" shows as
            // "+3.5". A negative value keeps its own minus sign and is drawn green. Zero restores
            // the default colors.
            float rf = Float.parseFloat(item.handicap);
            if (rf == 0.0f) {
                holder.rfsfRfView.setTextColor(this.rfDefaultColors);
                holder.rfsfRfView.setText(item.handicap);
            } else if (rf > 0.0f) {
                holder.rfsfRfView.setTextColor(this.context.getResources().getColor(R.color.jc_red));
                holder.rfsfRfView.setText("+" + item.handicap);
            } else {
                holder.rfsfRfView.setTextColor(this.context.getResources().getColor(R.color.jc_green));
                holder.rfsfRfView.setText(item.handicap);
            }
        } else {
            holder.hhRfsfLayout.setVisibility(8);
        }
        // Picks are packed into horizontal rows of up to six labels. off counts the labels in the
        // current row; a new LinearLayout starts at the first label and is attached when it
        // reaches six. For example, eight picks give a full row of six and a row of two that is
        // added after the loop.
        int off = 0;
        LinearLayout llSelect = null;
        boolean[] flags2 = item.dxfSelections;
        int length2 = flags2.length;
        for (int j = 0; j < length2; j++) {
            if (flags2[j]) {
                off++;
                if (off == 1) {
                    llSelect = new LinearLayout(this.context);
                    llSelect.setLayoutParams(this.activity.itemLayoutParams);
                }
                String name3 = this.activity.dxfResults[j];
                TextView textView3 = this.activity.createBetTextView();
                textView3.setText(name3);
                llSelect.addView(textView3);
                if (off == 6) {
                    holder.dxfLayout.addView(llSelect);
                    off = 0;
                }
            }
        }
        // Attaches the last, partly filled row. off is zero when the final row was already added
        // at six or when nothing was picked.
        if (off > 0 && off < 6) {
            holder.dxfLayout.addView(llSelect);
        }
        if (JclqHhBuyActivity.hasChecked(flags2)) {
            holder.hhDxfLayout.setVisibility(0);
        } else {
            holder.hhDxfLayout.setVisibility(8);
        }
        // The same packing as above, with two labels per row, so five picks give rows of 2, 2 and
        // 1.
        int off2 = 0;
        LinearLayout llSelect2 = null;
        boolean[] flags3 = item.scoreFlags;
        int length3 = flags3.length;
        for (int k2 = 0; k2 < length3; k2++) {
            if (flags3[k2]) {
                off2++;
                if (off2 == 1) {
                    llSelect2 = new LinearLayout(this.context);
                    llSelect2.setLayoutParams(this.activity.itemLayoutParams);
                }
                String name4 = this.activity.sfcResults[k2];
                TextView textView4 = this.activity.createBetTextView();
                textView4.setText(name4);
                llSelect2.addView(textView4);
                if (off2 == 2) {
                    holder.sfcLayout.addView(llSelect2);
                    off2 = 0;
                }
            }
        }
        if (off2 > 0 && off2 < 2) {
            holder.sfcLayout.addView(llSelect2);
        }
        if (JclqHhBuyActivity.hasChecked(flags3)) {
            holder.hhSfcLayout.setVisibility(0);
        } else {
            holder.hhSfcLayout.setVisibility(8);
        }
        return convertView;
    }
}
