/*
 * ArrayAdapter over LotteryDetail records that renders each draw-notice row from notice_listrow_2
 * with the issue number, award time and draw numbers. It keeps its own reference to the list given
 * to the constructor. addRecords therefore grows the same list the base ArrayAdapter holds, and
 * callers call notifyDataSetChanged afterwards. getView reuses row views through a NoticeRowHolder
 * stored in each view's tag.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.LotteryDetail;
import com.tencent.QQLottery.util.LotteryUtil;

import java.util.List;

final class NoticeListAdapter2 extends ArrayAdapter
{
  final LotteryNoticeListActivity listActivity;
  private LayoutInflater inflater;
  /**
   * Same list object as the one passed to ArrayAdapter; getRecord and getView read from it.
   */
  private List items;

  public NoticeListAdapter2(LotteryNoticeListActivity paramLotteryNoticeListActivity, Context paramContext, List paramList)
  {
    super(paramContext, R.layout.notice_listrow_2, paramList);
    this.listActivity = paramLotteryNoticeListActivity;
    this.inflater = LayoutInflater.from(paramContext);
    this.items = paramList;
  }

  /**
   * Appends without notifying; NoticeListLoadTask calls notifyDataSetChanged right after this.
   */
  public final void addRecords(List paramList) {
    this.items.addAll(paramList);
  }

  public final LotteryDetail getRecord(int paramInt) {
    return (LotteryDetail)this.items.get(paramInt);
  }

  @Override
  public final Object getItem(int paramInt) {
    return getRecord(paramInt);
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    NoticeRowHolder localNoticeRowHolder;
    View localView = paramView;
    try
    {
      // A recycled view already carries its holder in the tag, set when it was inflated below, so
      // findViewById runs once per row view.
      if (localView != null)
      {
        localNoticeRowHolder = (NoticeRowHolder)localView.getTag();
      }
      else
      {
        LayoutInflater localLayoutInflater = this.inflater;
        localView = localLayoutInflater.inflate(R.layout.notice_listrow_2, null);
        localNoticeRowHolder = new NoticeRowHolder(this);
        localNoticeRowHolder.rowLayout = ((RelativeLayout)localView.findViewById(R.id.rl_listrow));
        localNoticeRowHolder.qihaoView = ((TextView)localView.findViewById(R.id.tv_loty_qihao));
        localNoticeRowHolder.timeView = ((TextView)localView.findViewById(R.id.tv_loty_time));
        localNoticeRowHolder.num1View = ((TextView)localView.findViewById(R.id.tv_loty_num1));
        localNoticeRowHolder.num2View = ((TextView)localView.findViewById(R.id.tv_loty_num2));
        localView.setTag(localNoticeRowHolder);
      }
      TextView localTextView1 = localNoticeRowHolder.qihaoView;
      String[] arrayOfString1 = new String[1];
      String str1 = ((LotteryDetail)this.items.get(paramInt)).qihao;
      arrayOfString1[0] = str1;
      // The R.string.qihao format receives the issue number as its single argument.
      String str2 = this.listActivity.context.getString(R.string.qihao, arrayOfString1);
      localTextView1.setText(str2);
      String str3 = ((LotteryDetail)this.items.get(paramInt)).awardTime;
      String str4 = LotteryUtil.formatMonthDayTime(str3);
      localNoticeRowHolder.timeView.setText(str4);
      // A non-empty award time gives the issue view a 100dp width, leaving room for the time. An
      // empty time widens it to 200dp.
      if (!str3.equals(""))
      {
        Context localContext1 = this.listActivity.context;
        float f1 = 100.0F;
        int i = LotteryUtil.dpToPx(localContext1, f1);
        LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(i, -2);
        localNoticeRowHolder.qihaoView.setLayoutParams(localLayoutParams1);
      }
      else
      {
        Context localContext2 = this.listActivity.context;
        float f2 = 200.0F;
        int j = LotteryUtil.dpToPx(localContext2, f2);
        LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(j, -2);
        localNoticeRowHolder.qihaoView.setLayoutParams(localLayoutParams2);
      }
      String str5 = ((LotteryDetail)this.items.get(paramInt)).drawNumbers;
      // Same split as the details screen: the part after '|' goes to num2View with commas replaced
      // by two spaces.
      String[] arrayOfString2 = str5.split("\\|");
      if (arrayOfString2.length > 1)
      {
        TextView localTextView2 = localNoticeRowHolder.num1View;
        String str6 = LotteryUtil.spaceSeparate(arrayOfString2[0]);
        localTextView2.setText(str6);
        TextView localTextView3 = localNoticeRowHolder.num2View;
        String str7 = "  " + arrayOfString2[1];
        String str8 = ",";
        String str9 = "  ";
        String str10 = str7.replace(str8, str9);
        localTextView3.setText(str10);
      }
      else
      {
        TextView localTextView4 = localNoticeRowHolder.num1View;
        String str11 = ((LotteryDetail)this.items.get(paramInt)).drawNumbers;
        String str12 = LotteryUtil.spaceSeparate(str11);
        localTextView4.setText(str12);
        // Clearing num2View keeps a recycled row from showing a previous record's second part.
        localNoticeRowHolder.num2View.setText("");
      }
    }
    catch (Exception localException) {
      // On an exception the view is still returned, filled only up to the failing step.
      localException.printStackTrace();
    }
    return localView;
  }
}
