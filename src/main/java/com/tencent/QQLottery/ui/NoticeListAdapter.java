/*
 * List adapter that shows LotteryDetail draw results as rows with an icon, a name, an issue
 * number, a date and the drawn numbers. Rows are recycled through a NoticeViewHolder kept in each
 * view's tag. NoticeListTask fills the list through addItems, and NoticeItemClickListener reads
 * rows back through getNoticeAt.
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
import com.tencent.QQLottery.util.LotteryUtil;

import java.util.List;

final class NoticeListAdapter extends ArrayAdapter {
	final LotteryNoticeActivity activity;
    private LayoutInflater inflater;
    private List items;

    public NoticeListAdapter(LotteryNoticeActivity lotterynoticeactivity, Context context, List list) {
        super(context, R.layout.notice_listrow, list);
        activity = lotterynoticeactivity;
        inflater = LayoutInflater.from(context);
        items = list;
    }

    /**
     * Throws for a position outside the list.
     */
    public final LotteryDetail getNoticeAt(int i) {
        return (LotteryDetail) items.get(i);
    }

    /**
     * Appends without notifying the view, so the caller must call notifyDataSetChanged afterwards,
     * as NoticeListTask does.
     */
    public final void addItems(List list) {
        items.addAll(list);
    }

    /**
     * Goes through getNoticeAt so that items come from the same list getView reads.
     */
    @Override
    public final Object getItem(int i) {
        return getNoticeAt(i);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
    	View view1 = view;
        NoticeViewHolder noticeviewholder;
        LotteryDetail lotterydetail;
        try {
            if (view1 != null) {
                noticeviewholder = (NoticeViewHolder) view1.getTag();
            } else {
                noticeviewholder = new NoticeViewHolder(this);
                view1 = inflater.inflate(R.layout.notice_listrow, null);
                noticeviewholder.iconView = (ImageView) view1.findViewById(R.id.tv_loty_icon);
                noticeviewholder.nameView = (TextView) view1.findViewById(R.id.tv_loty_name);
                noticeviewholder.issueView = (TextView) view1.findViewById(R.id.tv_loty_qihao);
                noticeviewholder.timeView = (TextView) view1.findViewById(R.id.tv_loty_time);
                noticeviewholder.num1View = (TextView) view1.findViewById(R.id.tv_loty_num1);
                noticeviewholder.num2View = (TextView) view1.findViewById(R.id.tv_loty_num2);
                view1.setTag(noticeviewholder);
            }
            noticeviewholder.nameView.setText(((LotteryDetail)items.get(i)).lotyCnName);
            // The issue number fills the qihao string resource as its format argument.
            noticeviewholder.issueView.setText(activity.context.getString(R.string.qihao, new Object[] {
                ((LotteryDetail)items.get(i)).qihao
            }));
            noticeviewholder.timeView.setText(LotteryUtil.formatMonthDayWeek(((LotteryDetail)items.get(i)).awardTime));
            lotterydetail = (LotteryDetail)items.get(i);
            ImageView imageview = noticeviewholder.iconView;
            String s = lotterydetail.lotyName;
            int j;
            // these games share one icon
            if(s.equalsIgnoreCase("rqspf") || s.equalsIgnoreCase("bqspf") || s.equalsIgnoreCase("bf") || s.equalsIgnoreCase("sxds") || s.equalsIgnoreCase("zjq"))
                s = "bd";
            else
            if(s.equalsIgnoreCase("ek3"))
                s = "k3";
            // The icon is looked up by game name at run time; for example ek3 loads the drawable
            // named k3, and rqspf loads bd.
            j = activity.getResources().getIdentifier(s, "drawable", activity.context.getPackageName());
            // getIdentifier returns 0 when no drawable has that name, so defaultcz is used
            // instead.
            if(j == 0)
                j = activity.getResources().getIdentifier("defaultcz", "drawable", activity.context.getPackageName());
            imageview.setImageResource(j);
            String s2 = ((LotteryDetail)items.get(i)).drawNumbers;
            // The pipe is escaped because split takes a regular expression. For example
            // "01,05,09|12" sends "01,05,09" through spaceSeparate and shows " 12" in the second
            // view.
            String sArr[] = s2.split("\\|");
            if(sArr.length > 1)
            {
                noticeviewholder.num1View.setText(LotteryUtil.spaceSeparate(sArr[0]));
                noticeviewholder.num2View.setText((new StringBuilder()).append(" ").append(sArr[1].replace(",", " ")).toString());
            } else
            {
                // Without a second group the whole string is spaced, and num2View is cleared so
                // that a recycled row keeps no old text.
                noticeviewholder.num1View.setText(LotteryUtil.spaceSeparate(((LotteryDetail)items.get(i)).drawNumbers));
                noticeviewholder.num2View.setText("");
            }
            return view1;
        } catch (Exception exception) {
        	exception.printStackTrace();
        	return view1;
        }
    }
}
