/*
 * Shows the league filter as one button per KeyValuePair. Each button shows the pair's value and
 * keeps its key as the tag. The background reflects the flag at the same index in the activity's
 * checkedFlagsBackup. Each bind attaches a LeagueItemClickListener for that position, which
 * toggles the state.
 */
package com.tencent.QQLottery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.KeyValuePair;

import java.util.ArrayList;

final class LeagueAdapter extends BaseAdapter {
    final JczqChooseActivity activity;
    /**
     * Raw list of KeyValuePair; checkedFlagsBackup in the activity must be at least this long, or
     * binding a row throws.
     */
    private ArrayList leagues;

    public LeagueAdapter(JczqChooseActivity activity2, ArrayList arrayList) {
        super();
        activity = activity2;
        leagues = arrayList;
    }

    public final int getCount() {
        return leagues.size();
    }

    public final Object getItem(int i) {
        return leagues.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        ButtonViewHolder holder;
        if (view == null) {
            holder = new ButtonViewHolder(activity);
            // Inflated with the activity's stored context and no parent; the ViewHolder lookup
            // runs only for new rows.
            view = LayoutInflater.from(activity.activity).inflate(R.layout.jczq_pop_item_view, null);
            holder.button = (Button) view.findViewById(R.id.btn_league_item);
            view.setTag(holder);
        } else {
            holder = (ButtonViewHolder) view.getTag();
        }
        KeyValuePair keyValuePair = (KeyValuePair) getItem(i);
        holder.button.setText(keyValuePair.value);
        // The key in the tag is what LeagueItemClickListener reads to toggle the selection.
        holder.button.setTag(keyValuePair.key);
        // A true flag draws the selected background, a false one the plain background.
        if (((Boolean) activity.checkedFlagsBackup.get(i)).booleanValue()) {
            holder.button.setBackgroundResource(R.drawable.btn_league_selected);
        } else {
            holder.button.setBackgroundResource(R.drawable.btn_league);
        }
        // A new listener is set on each bind, so a recycled button acts on its current position
        // rather than the old one.
        holder.button.setOnClickListener(new LeagueItemClickListener(this, i));
        return view;
    }
}
