/*
 * Adapter that draws each LotteryTicket as a grid cell with a logo, a name, an info text and an
 * optional state badge. Cells are recycled through a GridViewHolder kept in the view's tag. The
 * badge is chosen from the status fields that IssueInfoTask copies onto each ticket.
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
import com.tencent.QQLottery.model.LotteryTicket;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

import java.util.List;

final class LotteryGridAdapter extends ArrayAdapter {
	final LotteryCaiZhongActivity activity;
    private LayoutInflater inflater;
    /**
     * The list getView reads tickets from, by position.
     */
    private List items;

    public LotteryGridAdapter(LotteryCaiZhongActivity activity, Context context, List list) {
        super(context, R.layout.loty_main_grid, list);
        this.activity = activity;
		inflater = LayoutInflater.from(context);
        items = list;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {
    	View view1 = view;
        GridViewHolder gridviewholder;
        LotteryTicket lotteryticket;
        try {
            if (view1 == null) {
                // The cell is inflated with a null parent, so the layout root's own layout params
                // are not applied.
                view1 = inflater.inflate(R.layout.loty_main_grid, null);
                gridviewholder = new GridViewHolder(activity);
                gridviewholder.logoView = (ImageView) view1.findViewById(R.id.iv_loty_logo);
                gridviewholder.stateView = (ImageView) view1.findViewById(R.id.iv_loty_state);
                gridviewholder.nameView = (TextView) view1.findViewById(R.id.tv_loty_name);
                gridviewholder.infoView = (TextView) view1.findViewById(R.id.tv_loty_info);
                view1.setTag(gridviewholder);
            } else {
                gridviewholder = (GridViewHolder) view1.getTag();
            }
            lotteryticket = (LotteryTicket) items.get(position);
            // The ticket's id is used as a drawable resource id, and its code is the name shown.
            gridviewholder.logoView.setImageResource(lotteryticket.id);
            gridviewholder.nameView.setText(lotteryticket.code);
            gridviewholder.infoView.setText(lotteryticket.date);
            // state badge: stopped selling first, then bonus, then draw day
            if (CommonUtil.isNotEmpty(lotteryticket.remark) && lotteryticket.remark.equalsIgnoreCase(Constants.defaultChannel)) {
                gridviewholder.stateView.setVisibility(View.VISIBLE);
                gridviewholder.stateView.setImageResource(R.drawable.tips_tingshou);
            } else if (CommonUtil.isNotEmpty(lotteryticket.place) && lotteryticket.place.equalsIgnoreCase(Constants.defaultChannel)) {
                gridviewholder.stateView.setVisibility(View.VISIBLE);
                gridviewholder.stateView.setImageResource(R.drawable.tips_jiajiang);
            } else if (CommonUtil.isNotEmpty(lotteryticket.time) && lotteryticket.time.equalsIgnoreCase(Constants.defaultType)) {
            	gridviewholder.stateView.setVisibility(View.VISIBLE);
                gridviewholder.stateView.setImageResource(R.drawable.tips_kaijiang);
            } else {
            	// Hiding is needed because a recycled cell may still show another ticket's badge.
            	gridviewholder.stateView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        	return view1;
        }
        return view1;
    }
}
