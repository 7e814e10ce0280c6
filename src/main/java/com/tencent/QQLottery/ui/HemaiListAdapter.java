/*
 * Binds HemaiItem rows of the group-buy list to the hamai_listrow layout. getView reuses a
 * recycled row through the HemaiRowHolder kept in its tag, or inflates a new row and caches its
 * five child views there. It then fills the progress, organizer, star icons, lottery name and
 * price from the item at that position. HemaiListLoader appends each fetched page through
 * addItems, and HemaiOrderClickListener empties the list with clear before a new sort.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.HemaiItem;
import com.tencent.QQLottery.util.CommonUtil;

import java.util.Iterator;
import java.util.List;

final class HemaiListAdapter extends ArrayAdapter {
    final HemaiListActivity activity;
    private LayoutInflater inflater;
    /**
     * This is the same list handed to the ArrayAdapter superclass, so additions here change what
     * the adapter counts, and clear() empties it too.
     */
    private List items;

    public HemaiListAdapter(HemaiListActivity activity, Context context, List items) {
        super(context, R.layout.hamai_listrow, items);
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Adds straight into the shared backing list without notifying. The caller must call
     * notifyDataSetChanged afterwards, as HemaiListLoader does.
     */
    public final void addItems(List items) {
        this.items.addAll(items);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        HemaiRowHolder holder;
        View rowView = convertView;
        try {
            // A recycled row carries the holder that the else branch stored in its tag.
            if (convertView != null) {
                holder = (HemaiRowHolder) convertView.getTag();
            } else {
                rowView = this.inflater.inflate(R.layout.hamai_listrow, null);
                // Child views are looked up once here and kept in the holder for every later reuse
                // of this row.
                holder = new HemaiRowHolder(this);
                holder.progressView = (TextView) rowView.findViewById(R.id.tv_progress);
                holder.organizerView = (TextView) rowView.findViewById(R.id.tv_organiger);
                holder.winsLayout = (LinearLayout) rowView.findViewById(R.id.ll_wins);
                holder.playTypeView = (TextView) rowView.findViewById(R.id.tv_play_type);
                holder.totalMoneyView = (TextView) rowView.findViewById(R.id.tv_total_money);
                rowView.setTag(holder);
            }
            HemaiRowHolder holder2 = holder;
            TextView textView = holder2.progressView;
            HemaiListActivity hemaiListActivity = this.activity;
            textView.setText(HemaiListActivity.formatProgress((HemaiItem) this.items.get(position)));
            holder2.organizerView.setText(((HemaiItem) this.items.get(position)).organizerName);
            List list = CommonUtil.getScoreBallIcons(((HemaiItem) this.items.get(position)).lottoType,
                    ((HemaiItem) this.items.get(position)).userStar);
            // Removes icons left over from the item this recycled row showed before.
            holder2.winsLayout.removeAllViews();
            if (list != null && list.size() > 0) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ImageView imageView = new ImageView(this.activity.context);
                    imageView.setBackgroundResource(((Integer) iterator.next()).intValue());
                    holder2.winsLayout.addView(imageView);
                }
            }
            holder2.playTypeView.setText(((HemaiItem) this.items.get(position)).lottoCnName);
            // A prices value of "200" is shown as "￥200".
            holder2.totalMoneyView.setText("￥" + ((HemaiItem) this.items.get(position)).prices);
            return rowView;
        } catch (Exception e) {
            return rowView;
        }
    }
}
