/*
 * Supplies one button per entry in the choose activity's allGroups list. Each button shows the
 * pair's code, keeps its name as its tag, and picks its background from the matching
 * itemCheckedFlags entry. Clicks go to JczqLeagueItemClickListener, which flips that same flag, so
 * allGroups and itemCheckedFlags must stay index-aligned.
 */
package com.tencent.QQLottery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Pair;

final class JczqLeagueAdapter extends BaseAdapter {
    final JczqChooseActivity activity;

    JczqLeagueAdapter(JczqChooseActivity context) {
        this.activity = context;
    }

    @Override
    public final int getCount() {
        return this.activity.allGroups.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.activity.allGroups.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so each row is
        // rebuilt; the holder is not attached to the view.
        JczqChooseButtonHolder holder = new JczqChooseButtonHolder(this.activity);
        View vi = LayoutInflater.from(this.activity.context).inflate(R.layout.jczq_pop_item_view, null);
        holder.button = (Button) vi.findViewById(R.id.btn_league_item);
        Pair p = (Pair) getItem(position);
        holder.button.setText(p.code);
        holder.button.setTag(p.name);
        if (((Boolean) this.activity.itemCheckedFlags.get(position)).booleanValue()) {
            holder.button.setBackgroundResource(R.drawable.btn_league_selected);
        } else {
            holder.button.setBackgroundResource(R.drawable.btn_league);
        }
        holder.button.setOnClickListener(new JczqLeagueItemClickListener(this, position));
        return vi;
    }
}
