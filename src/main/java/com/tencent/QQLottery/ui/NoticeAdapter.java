/*
 * Adapter that renders each LotteryDetail as a notice_listrow row with an icon, name, issue
 * number, month-day draw time and draw numbers. Rows are recycled through a NoticeViewHolder kept
 * in the view tag. New data is appended to the same list the ArrayAdapter was built with.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.LotteryDetail;
import com.tencent.QQLottery.util.LotteryUtils;

import java.util.List;

final class NoticeAdapter extends ArrayAdapter {
    final LotteryNoticeActivity activity;
    private LayoutInflater inflater;
    /**
     * This is the same List object handed to super, so items added here also count in getCount.
     */
    private List items;

    public NoticeAdapter(LotteryNoticeActivity activity, Context context, List data) {
        super(context, R.layout.notice_listrow, data);
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        items = data;
    }

    public final LotteryDetail getItemAt(int index) {
        return (LotteryDetail) items.get(index);
    }

    /**
     * Callers must call notifyDataSetChanged afterwards for the list to redraw, as NoticeLoadTask
     * does.
     */
    public final void addItems(List list) {
        items.addAll(list);
    }

    @Override
    public final Object getItem(int index) {
        return getItemAt(index);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        NoticeViewHolder holder;
        try {
            // A recycled row already carries its holder in the tag, so the findViewById lookups
            // run only once per inflated row.
            if (convertView != null) {
                holder = (NoticeViewHolder) convertView.getTag();
                view = convertView;
            }
            else {
                holder = new NoticeViewHolder(this);
                view = inflater.inflate(R.layout.notice_listrow, null);
                holder.iconView = (ImageView) view.findViewById(R.id.tv_loty_icon);
                holder.nameView = (TextView) view.findViewById(R.id.tv_loty_name);
                holder.issueView = (TextView) view.findViewById(R.id.tv_loty_qihao);
                holder.timeView = (TextView) view.findViewById(R.id.tv_loty_time);
                holder.num1View = (TextView) view.findViewById(R.id.tv_loty_num1);
                holder.num2View = (TextView) view.findViewById(R.id.tv_loty_num2);
                view.setTag(holder);
            }
            holder.nameView.setText(((LotteryDetail) this.items.get(position)).lotyCnName);
            holder.issueView.setText(activity.activity.getString(R.string.qihao, ((LotteryDetail) this.items.get(position)).qihao));
            holder.timeView.setText(LotteryUtils.formatMonthDay(((LotteryDetail) this.items.get(position)).awardTime));
            ImageView imageView = holder.iconView;
            String name = ((LotteryDetail) this.items.get(position)).lotyName;
            // Several play types share one icon
            if (name.equalsIgnoreCase("rqspf") || name.equalsIgnoreCase("bqspf") || name.equalsIgnoreCase("bf") || name.equalsIgnoreCase("sxds") || name.equalsIgnoreCase("zjq")) {
                name = "bd";
            } else if (name.equalsIgnoreCase("ek3") || name.equalsIgnoreCase("jk3") || name.equalsIgnoreCase("gk3")) {
                name = "k3";
            }
            // getIdentifier returns 0 when no drawable has that name. For example, "jk3" looks up
            // "k3", and an unknown code falls back to the "defaultcz" drawable.
            int id = activity.getResources().getIdentifier(name, "drawable", activity.activity.getPackageName());
            if (id == 0) {
                id = activity.getResources().getIdentifier("defaultcz", "drawable", activity.activity.getPackageName());
            }
            imageView.setImageResource(id);
            // Draw numbers may hold two groups split by '|'. For "01,02,03|04,05", the first group
            // goes through spaceSeparate into num1 and num2 shows " 04 05". Any group after the
            // second is ignored.
            String[] hm = ((LotteryDetail) this.items.get(position)).drawNumbers.split("\\|");
            if (hm.length > 1) {
                holder.num1View.setText(LotteryUtils.spaceSeparate(hm[0]));
                holder.num2View.setText(" " + hm[1].replace(",", " "));
            } else {
                holder.num1View.setText(LotteryUtils.spaceSeparate(((LotteryDetail) this.items.get(position)).drawNumbers));
                holder.num2View.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
