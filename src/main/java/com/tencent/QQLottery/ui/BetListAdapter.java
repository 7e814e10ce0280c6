/*
 * Supplies one row per match in the shared AppConstants.selectedMatches list, keeping no copy of
 * its own. Each row reuses a BetItemHolder stored as the view's tag and is then rebound in full.
 * Binding covers team names and SP values, result labels for the "dxf" play type, and a handicap
 * shown only for "rfsf". Host and guest halves are highlighted from the match's selected[0] and
 * selected[1].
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
import com.tencent.QQLottery.util.Tools;

final class BetListAdapter extends BaseAdapter {
    final JclqBuyActivity activity;
    private Context context;
    private LayoutInflater inflater;

    public BetListAdapter(JclqBuyActivity a,Context context) {
    	super();
    	this.activity=a;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Read live from the shared list, so the count follows any change made elsewhere once the
        // list view is told to refresh.
        return AppConstants.selectedMatches.size();
    }

    @Override
    public Object getItem(int position) {
        return AppConstants.selectedMatches.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BetItemHolder listItemHolder;
        View v = convertView;
        // A null convertView means a fresh row: inflate it, look up each child once, and keep the
        // views in the holder.
        if (v == null) {
        	listItemHolder = new BetItemHolder(this.activity);
            v = inflater.inflate(R.layout.jclqresultitemrfsf, null);
            listItemHolder.hostNameView = ((TextView) v.findViewById(R.id.hostTeamName));
            listItemHolder.hostSpView = ((TextView) v.findViewById(R.id.hostTeamSP));    
            listItemHolder.guestNameView = ((TextView) v.findViewById(R.id.guestTeamName));
            listItemHolder.guestSpView = ((TextView) v.findViewById(R.id.guestTeamSP));
            listItemHolder.handicapView = (TextView) v.findViewById(R.id.rangQiu);
            listItemHolder.winView = (TextView) v.findViewById(R.id.winTxt);
            listItemHolder.lossView = (TextView) v.findViewById(R.id.lossTxt);
            listItemHolder.handicapLayout = (LinearLayout) v.findViewById(R.id.ll_handicap);
            listItemHolder.handicapLeftView = (TextView) v.findViewById(R.id.rangQLeft);
            listItemHolder.handicapRightView = (TextView) v.findViewById(R.id.rangQRight);
             
            // The tag carries the holder, so recycled rows skip the findViewById lookups.
            v.setTag(listItemHolder);
        } else {
        	listItemHolder = (BetItemHolder) v.getTag();
        }
        MatchItem item = (MatchItem) AppConstants.selectedMatches.get(position);   
        listItemHolder.hostNameView.setText(item.hostName);   
        listItemHolder.hostSpView.setText(item.hostSp);   
        listItemHolder.guestNameView.setText(item.guestName);   
        listItemHolder.guestSpView.setText(item.guestSp);
        // For "dxf" the two result labels take the result_dafen and result_xiaofen strings; other
        // play types don't set them here.
        if(this.activity.playType.equalsIgnoreCase("dxf")){
        	listItemHolder.lossView.setText(this.context.getString(R.string.result_dafen));
        	listItemHolder.winView.setText(this.context.getString(R.string.result_xiaofen));
        }
        // 设置让球数
        double handicap=0.00;
        // A blank handicap counts as zero and hides the handicap area. The displayed text is the
        // raw string, not the parsed number.
        if(Tools.isNotEmpty(item.handicap))
        	handicap=Double.parseDouble(item.handicap);
        if(handicap != 0&&this.activity.playType.equalsIgnoreCase("rfsf")){
        	listItemHolder.handicapLayout.setVisibility(View.VISIBLE);
        	// Positive handicaps are red with a plus sign ("3.5" shows "+3.5"); negative ones are
        	// green and shown as given ("-3.5").
        	if(handicap>0){
        		listItemHolder.handicapView.setTextColor(this.context.getResources().getColor(R.color.jc_red));
        		listItemHolder.handicapView.setText("+" + item.handicap);
        	}else{
        		listItemHolder.handicapView.setTextColor(this.context.getResources().getColor(R.color.jc_green));
        		listItemHolder.handicapView.setText(item.handicap);        		
        	}
        }else{
        	// Zero, blank, or a play type other than "rfsf" clears the text and collapses the area
        	// with GONE.
        	listItemHolder.handicapView.setText("");
        	listItemHolder.handicapLayout.setVisibility(View.GONE);
        }
        // selected[0] marks the host side: the grandparent of hostNameView gets the selected
        // background and its texts turn white. Colors are set in both branches because rows are
        // recycled.
        if(item.selected[0]){
        	((View) listItemHolder.hostNameView.getParent().getParent())
        	.setBackgroundResource(R.drawable.jcbuylist_item_select);
        	listItemHolder.hostNameView.setTextColor(this.context.getResources().getColor(R.color.white));
        	listItemHolder.winView.setTextColor(this.context.getResources().getColor(R.color.white));
        	listItemHolder.handicapLeftView.setTextColor(this.context.getResources().getColor(R.color.white));
        	listItemHolder.handicapRightView.setTextColor(this.context.getResources().getColor(R.color.white));
        	// Set after the handicap step, so white replaces the red or green chosen above while
        	// the host side is selected.
        	listItemHolder.handicapView.setTextColor(this.context.getResources().getColor(R.color.white));
        	listItemHolder.hostSpView.setTextColor(this.context.getResources().getColor(R.color.white));
        }else{
        	((View) listItemHolder.hostNameView.getParent().getParent())
        	.setBackgroundResource(R.drawable.jcbuylist_item);
        	listItemHolder.hostNameView.setTextColor(this.context.getResources().getColor(R.color.txt_deep));
        	listItemHolder.winView.setTextColor(this.context.getResources().getColor(R.color.txt_middle));
        	listItemHolder.hostSpView.setTextColor(this.context.getResources().getColor(R.color.txt_middle));
        	listItemHolder.handicapLeftView.setTextColor(this.context.getResources().getColor(R.color.txt_deep));
        	listItemHolder.handicapRightView.setTextColor(this.context.getResources().getColor(R.color.txt_deep));
        }
        // selected[1] does the same for the guest side, on the direct parent of guestNameView,
        // together with the loss label.
        if(item.selected[1]){
        	((View) listItemHolder.guestNameView.getParent())
        	.setBackgroundResource(R.drawable.jcbuylist_item_select);
        	listItemHolder.guestNameView.setTextColor(this.context.getResources().getColor(R.color.white));
        	listItemHolder.lossView.setTextColor(this.context.getResources().getColor(R.color.white));
        	listItemHolder.guestSpView.setTextColor(this.context.getResources().getColor(R.color.white));
        	
        }else{
        	((View) listItemHolder.guestNameView.getParent())
        	.setBackgroundResource(R.drawable.jcbuylist_item);
        	listItemHolder.guestNameView.setTextColor(this.context.getResources().getColor(R.color.txt_deep));
        	listItemHolder.lossView.setTextColor(this.context.getResources().getColor(R.color.txt_middle));
        	listItemHolder.guestSpView.setTextColor(this.context.getResources().getColor(R.color.txt_middle));
        }
        return v;
    }
}
