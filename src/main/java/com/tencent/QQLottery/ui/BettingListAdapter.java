/*
 * Renders each BetInfo of a betting list into a my_betting_listrow row for MyBettingListActvity.
 * getView reuses recycled rows through a BettingListViewHolder kept in the view tag. It fills the
 * type and money text, picks a logo drawable by the entry's name and colours the state text by its
 * note. The list given to the constructor is also the superclass's backing list, and addItems
 * appends to that same list.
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
import com.tencent.QQLottery.model.BetInfo;

import java.util.List;
import java.util.regex.Pattern;

final class BettingListAdapter extends ArrayAdapter {
	final MyBettingListActvity activity;
    private List items;  
    private LayoutInflater inflater;  
  
    public BettingListAdapter(MyBettingListActvity bettingActivity, Context context, List list) {  
	    super(context, R.layout.my_betting_listrow, list);
	    this.activity = bettingActivity;
	    this.inflater = LayoutInflater.from(context);  
	    this.items = list;
    }  
  
    /**
     * Appends to the list shared with the superclass, so the new BetInfo entries take the
     * following positions in getView.
     */
    public final void addItems(List list){
    	this.items.addAll(list);
    }
    
    public final View getView(int position, View convertView,
            ViewGroup parent) {
    	BettingListViewHolder holder = null;  
        // A new row is inflated and its four views are looked up once. A recycled row brings its
        // holder back from the tag.
        if (convertView == null) {  
            holder = new BettingListViewHolder(this);  
            convertView = inflater.inflate(R.layout.my_betting_listrow, null);  
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_loty_type);
            holder.moneyView = (TextView) convertView.findViewById(R.id.tv_loty_money); 
            holder.stateView = (TextView) convertView.findViewById(R.id.tv_loty_state);
            holder.logoView = (ImageView) convertView.findViewById(R.id.img_lotty_logo);
            convertView.setTag(holder);  
        } else {  
            holder = (BettingListViewHolder) convertView.getTag();  
        }  
        holder.typeView
                .setText(((BetInfo) this.items.get(position)).code2);
        holder.moneyView
                .setText(this.activity.context.getString(R.string.betting_money,
                        new Object[] { ((BetInfo) this.items.get(position)).text }));
        ImageView logoView = holder.logoView;
        // name (the lottery type) must not be null, because equalsIgnoreCase is called on it.
        String str = ((BetInfo) this.items.get(position)).name;
        // several lottery types share one logo
        if ((str.equalsIgnoreCase("rqspf"))
                || (str.equalsIgnoreCase("bqspf"))
                || (str.equalsIgnoreCase("bf"))
                || (str.equalsIgnoreCase("sxds"))
                || (str.equalsIgnoreCase("zjq"))) {
            str = "bd";
        }else if (str.equalsIgnoreCase("ek3")) {
            str = "k3";
        }
        // getIdentifier returns 0 when no drawable has that name, and the row then falls back to
        // defaultcz. Example: "zjq" becomes "bd" and loads drawable bd.
        int i = this.activity.getResources().getIdentifier(str,
                "drawable", this.activity.context.getPackageName());
        if (i == 0) {
            i = this.activity.getResources().getIdentifier("defaultcz",
                    "drawable", this.activity.context.getPackageName());
        }
        logoView.setImageResource(i);
        String stateText = ((BetInfo) this.items.get(position)).note;
        // A note that starts with 奖金 and ends with 元 is drawn in opaque dark red (0xffA40000). Any
        // other note is drawn in dark grey.
        boolean reg = Pattern.compile("^奖金.*元$").matcher(stateText).matches();
        if (reg)
        	holder.stateView.setTextColor(0xffA40000);	
	    else
	    holder.stateView.setTextColor(0xff313131);							
        holder.stateView
                .setText(((BetInfo) this.items.get(position)).note);
        return convertView;
    }  
}
