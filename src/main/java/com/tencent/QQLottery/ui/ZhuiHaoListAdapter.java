/*
 * Binds the rows of the list screen: each DetailInfo loaded by ZhuiHaoListTask becomes a row with
 * lottery name, bet amount, time, end condition, logo and state. Child views are cached in a
 * ZhuiHaoListViewHolder stored as the row tag, so recycled rows skip lookups. ZhuiHaoListTask
 * appends each loaded page through addItems, and the tab listeners empty the adapter with clear
 * before reloading. Unlike the detail adapter, the name and logo come from each item rather than
 * from the activity.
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
import com.tencent.QQLottery.model.DetailInfo;

import java.util.List;
import java.util.regex.Pattern;

final class ZhuiHaoListAdapter extends ArrayAdapter
{
  final ZhuiHaoListActvity activity;
  private LayoutInflater inflater;
  /**
   * The same list reference is handed to super, and addItems appends to it directly.
   */
  private List items;

  public ZhuiHaoListAdapter(ZhuiHaoListActvity paramZhuiHaoListActvity, Context paramContext, List paramList)
  {
    super(paramContext, R.layout.my_betting_listrow, paramList);
    this.activity = paramZhuiHaoListActvity;
    this.inflater = LayoutInflater.from(paramContext);
    this.items = paramList;
  }

  /**
   * Appends a page without notifying. ZhuiHaoListTask calls notifyDataSetChanged after it and
   * clears first only for page 1, so later pages extend the list.
   */
  public final void addItems(List paramList)
  {
    this.items.addAll(paramList);
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ZhuiHaoListViewHolder localZhuiHaoListViewHolder;
    if (paramView == null)
    {
      localZhuiHaoListViewHolder = new ZhuiHaoListViewHolder(this);
      paramView = this.inflater.inflate(R.layout.zhuihao_listrow, null);
      localZhuiHaoListViewHolder.typeView = ((TextView)paramView.findViewById(R.id.tv_loty_type));
      localZhuiHaoListViewHolder.moneyView = ((TextView)paramView.findViewById(R.id.tv_loty_money));
      localZhuiHaoListViewHolder.stateView = ((TextView)paramView.findViewById(R.id.tv_loty_state));
      localZhuiHaoListViewHolder.timeView = ((TextView)paramView.findViewById(R.id.tv_loty_time));
      localZhuiHaoListViewHolder.logoView = ((ImageView)paramView.findViewById(R.id.img_lotty_logo));
      localZhuiHaoListViewHolder.conditionView = ((TextView)paramView.findViewById(R.id.tv_cancle_condition));
      paramView.setTag(localZhuiHaoListViewHolder);
    }
    else
    {
      localZhuiHaoListViewHolder = (ZhuiHaoListViewHolder)paramView.getTag();
    }
    // Each row carries its own name, amount and time: detailContent holds loty_name_cn, betMoney
    // holds betmoney and detailImage holds time.
    localZhuiHaoListViewHolder.typeView.setText(((DetailInfo)this.items.get(paramInt)).detailContent);
    localZhuiHaoListViewHolder.moneyView.setText(this.activity.activity.getString(R.string.betting_money, new Object[] { ((DetailInfo)this.items.get(paramInt)).betMoney }));
    localZhuiHaoListViewHolder.timeView.setText(((DetailInfo)this.items.get(paramInt)).detailImage);
    // text (end_condition) comes from optString in ZhuiHaoListTask, so rows loaded there never have null.
    if (((DetailInfo)this.items.get(paramInt)).text != null)
      localZhuiHaoListViewHolder.conditionView.setText(((DetailInfo)this.items.get(paramInt)).text);
    ImageView localImageView = localZhuiHaoListViewHolder.logoView;
    // title holds lotid and must not be null. Example: "bqspf" maps to drawable bd and "gk3" to
    // k3. An id without a drawable falls back to defaultcz, since getIdentifier returns 0 then.
    String str1 = ((DetailInfo)this.items.get(paramInt)).title;
    String str2;
    // several lottery ids share one logo drawable
    if ((str1.equalsIgnoreCase("rqspf")) || (str1.equalsIgnoreCase("bqspf")) || (str1.equalsIgnoreCase("bf")) || (str1.equalsIgnoreCase("sxds")) || (str1.equalsIgnoreCase("zjq")))
      str2 = "bd";
    else if ((str1.equalsIgnoreCase("ek3")) || (str1.equalsIgnoreCase("jk3")) || (str1.equalsIgnoreCase("gk3")))
      str2 = "k3";
    else
      str2 = str1;
    int i = this.activity.getResources().getIdentifier(str2, "drawable", this.activity.activity.getPackageName());
    if (i == 0)
      i = this.activity.getResources().getIdentifier("defaultcz", "drawable", this.activity.activity.getPackageName());
    localImageView.setImageResource(i);
    // state comes from optString, so it is non-null as matcher requires.
    String str3 = ((DetailInfo)this.items.get(paramInt)).state;
    if (Pattern.compile("^奖金.*元$").matcher(str3).matches())
    {
      localZhuiHaoListViewHolder.stateView.setText(ZhuiHaoListActvity.highlightAmount(this.activity, ((DetailInfo)this.items.get(paramInt)).state));
    }
    else
    {
      localZhuiHaoListViewHolder.stateView.setTextColor(this.activity.activity.getResources().getColor(R.color.txt_deep));
      localZhuiHaoListViewHolder.stateView.setText(((DetailInfo)this.items.get(paramInt)).state);
    }
    return paramView;
  }
}
