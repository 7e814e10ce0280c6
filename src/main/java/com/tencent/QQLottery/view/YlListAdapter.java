/*
 * Shows YlView's shared items list of YlRecord entries as rows. getView inflates a row only when
 * none is recycled, caches its views in a YlItemHolder kept as the row's tag, and on every call
 * fills the period, draw number and sum fields plus sixteen number cells from the record at that
 * position.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.YlRecord;

import java.util.ArrayList;

final class YlListAdapter extends BaseAdapter
{
  final YlView ylView;
  private LayoutInflater inflater;

  public YlListAdapter(YlView ylView, Context context)
  {
    this.ylView = ylView;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public final int getCount()
  {
    // Tracks the list YlDataTask clears and refills, so the row count follows each refresh.
    return this.ylView.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.ylView.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    YlItemHolder holder;
    if (convertView == null)
    {
      holder = new YlItemHolder(this.ylView, (byte)0);
      convertView = this.inflater.inflate(R.layout.jk3_yl_item, null);
      holder.periodView = ((TextView)convertView.findViewById(R.id.yl_peroid_tv));
      holder.drawNumView = ((TextView)convertView.findViewById(R.id.yl_kjnum_tv));
      holder.sumView = ((TextView)convertView.findViewById(R.id.yl_hz_tv));
      holder.numViews = new ArrayList();
      Resources resources = this.ylView.context.getResources();
      // Sixteen cells, for i from 3 through 18, are kept in order so numViews index j pairs with
      // ylItems index j.
      for (int i = 3; i < 19; i++)
        holder.numViews.add((TextView)convertView.findViewById(resources.getIdentifier(this.ylView.context.getPackageName() + "" + (i + ""), null, null)));
      // With the holder as its tag, a recycled row skips inflation and lookups on the else branch.
      convertView.setTag(holder);
    }
    else
      holder = (YlItemHolder)convertView.getTag();
    // Alternate row backgrounds
    if (position % 2 == 1)
      convertView.setBackgroundColor(this.ylView.context.getResources().getColor(R.color.jk3_yl_item_bg));
    else
      convertView.setBackgroundColor(this.ylView.context.getResources().getColor(R.color.white));
    YlRecord record = (YlRecord)this.ylView.items.get(position);
    holder.periodView.setText(record.ylId);
    holder.sumView.setText(record.ylDesc);
    holder.drawNumView.setText(record.ylName);
    // Each record needs at least 16 ylItems; with fewer, get(j) throws IndexOutOfBoundsException.
    for (int j = 0; j < holder.numViews.size(); j++)
    {
      TextView numView = (TextView)holder.numViews.get(j);
      String number = (String)record.ylItems.get(j);
      String maxNumber = record.ylDate;
      String sum = record.ylDesc;
      SpannableStringBuilder text = new SpannableStringBuilder(number);
      // -65536 is opaque red and 34 is SPAN_EXCLUSIVE_INCLUSIVE. This check runs first, so when
      // ylDate stays "0", a "0" cell shows a red "0" rather than the ylDesc text.
      if (number.equalsIgnoreCase(maxNumber))
        text.setSpan(new ForegroundColorSpan(-65536), 0, number.length(), 34);
      else if (number.equalsIgnoreCase("0"))
        text = new SpannableStringBuilder(sum);
      // After the text is set, cells holding "0" get the jk3_yl_max_bg background and all others
      // turn transparent.
      numView.setText(text);
      ((TextView)holder.numViews.get(j)).setBackgroundColor(((String)record.ylItems.get(j)).equalsIgnoreCase("0") ? this.ylView.getResources().getColor(R.color.jk3_yl_max_bg) : this.ylView.getResources().getColor(R.color.transparent));
    }
    return convertView;
  }
}
