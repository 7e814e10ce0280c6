/*
 * Binds the rows of the detail screen: each AdvertInfo item loaded by ZhuiHaoDetailTask becomes a
 * row with the lottery name, bet amount, issue label, logo, detail arrow and state text. A row is
 * inflated once and its child views are cached in a ZhuiHaoDetailViewHolder kept as the row's tag,
 * so a recycled row is refilled without new lookups. The task replaces the contents through clear,
 * addItems and notifyDataSetChanged. getView reads the item at each position, plus lotyCnName and
 * lotyId from the owning ZhuiHaoDetailActvity, which are the same for every row.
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
import com.tencent.QQLottery.model.AdvertInfo;

import java.util.List;
import java.util.regex.Pattern;

final class ZhuiHaoDetailAdapter extends ArrayAdapter
{
  final ZhuiHaoDetailActvity activity;
  private LayoutInflater inflater;
  private List items;

  public ZhuiHaoDetailAdapter(ZhuiHaoDetailActvity paramZhuiHaoDetailActvity, Context paramContext, List paramList)
  {
    super(paramContext, R.layout.my_betting_listrow, paramList);
    this.activity = paramZhuiHaoDetailActvity;
    this.inflater = LayoutInflater.from(paramContext);
    this.items = paramList;
  }

  /**
   * Appends without notifying the list view, so callers follow it with notifyDataSetChanged, as
   * ZhuiHaoDetailTask.onSuccess does; the list given to the constructor must accept addAll.
   */
  public final void addItems(List paramList)
  {
    this.items.addAll(paramList);
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ZhuiHaoDetailViewHolder localZhuiHaoDetailViewHolder;
    // A null convertView means there is no row to recycle, so one is inflated and its views are
    // looked up once; otherwise the holder stored in the tag is reused.
    if (paramView == null)
    {
      localZhuiHaoDetailViewHolder = new ZhuiHaoDetailViewHolder(this);
      paramView = this.inflater.inflate(R.layout.zhuihao_detail_listrow, null);
      localZhuiHaoDetailViewHolder.typeView = ((TextView)paramView.findViewById(R.id.tv_loty_type));
      localZhuiHaoDetailViewHolder.moneyView = ((TextView)paramView.findViewById(R.id.tv_loty_money));
      localZhuiHaoDetailViewHolder.stateView = ((TextView)paramView.findViewById(R.id.tv_loty_state));
      localZhuiHaoDetailViewHolder.timeView = ((TextView)paramView.findViewById(R.id.tv_loty_time));
      localZhuiHaoDetailViewHolder.logoView = ((ImageView)paramView.findViewById(R.id.img_lotty_logo));
      localZhuiHaoDetailViewHolder.detailArrow = ((ImageView)paramView.findViewById(R.id.img_go_detail));
      paramView.setTag(localZhuiHaoDetailViewHolder);
    }
    else
    {
      localZhuiHaoDetailViewHolder = (ZhuiHaoDetailViewHolder)paramView.getTag();
    }
    localZhuiHaoDetailViewHolder.typeView.setText(this.activity.lotyCnName);
    // recordDesc carries betmoney and fills the betting_money format string.
    localZhuiHaoDetailViewHolder.moneyView.setText(this.activity.activity.getString(R.string.betting_money, new Object[] { ((AdvertInfo)this.items.get(paramInt)).recordDesc }));
    // advertImage carries qihao_id, shown with a fixed suffix appended.
    localZhuiHaoDetailViewHolder.timeView.setText(((AdvertInfo)this.items.get(paramInt)).advertImage + "\u671f");
    ImageView localImageView = localZhuiHaoDetailViewHolder.logoView;
    // lotyId must not be null, since equalsIgnoreCase is called on it.
    String str1 = this.activity.lotyId;
    String str2;
    // several lottery ids share one logo drawable
    if ((str1.equalsIgnoreCase("rqspf")) || (str1.equalsIgnoreCase("bqspf")) || (str1.equalsIgnoreCase("bf")) || (str1.equalsIgnoreCase("sxds")) || (str1.equalsIgnoreCase("zjq")))
      str2 = "bd";
    else if ((str1.equalsIgnoreCase("ek3")) || (str1.equalsIgnoreCase("jk3")) || (str1.equalsIgnoreCase("gk3")))
      str2 = "k3";
    else
      str2 = str1;
    // getIdentifier returns 0 when no drawable has the name. Example: lotyId "JK3" matches "jk3"
    // ignoring case, becomes "k3" and loads drawable k3 if it exists; an id with no drawable falls
    // back to defaultcz.
    int i = this.activity.getResources().getIdentifier(str2, "drawable", this.activity.activity.getPackageName());
    if (i == 0)
      i = this.activity.getResources().getIdentifier("defaultcz", "drawable", this.activity.activity.getPackageName());
    localImageView.setImageResource(i);
    // When recordId (project_id) is empty the arrow is INVISIBLE (4), not GONE, so it keeps its space and the
    // row layout does not shift.
    if (((AdvertInfo)this.items.get(paramInt)).recordId.length() > 0)
      localZhuiHaoDetailViewHolder.detailArrow.setVisibility(0);
    else
      localZhuiHaoDetailViewHolder.detailArrow.setVisibility(4);
    // recordExtra carries state; optString in the task keeps it non-null, which matcher needs.
    String str3 = ((AdvertInfo)this.items.get(paramInt)).recordExtra;
    // States matching the prize pattern go through highlightAmount, and others are shown as sent.
    // Both branches set the color, so a recycled row does not keep an earlier color.
    if (Pattern.compile("^奖金.*元$").matcher(str3).matches())
    {
      localZhuiHaoDetailViewHolder.stateView.setTextColor(this.activity.activity.getResources().getColor(R.color.txt_deep));
      localZhuiHaoDetailViewHolder.stateView.setText(ZhuiHaoDetailActvity.highlightAmount(this.activity, ((AdvertInfo)this.items.get(paramInt)).recordExtra));
    }
    else
    {
      localZhuiHaoDetailViewHolder.stateView.setTextColor(this.activity.activity.getResources().getColor(R.color.txt_deep));
      localZhuiHaoDetailViewHolder.stateView.setText(((AdvertInfo)this.items.get(paramInt)).recordExtra);
    }
    return paramView;
  }
}
