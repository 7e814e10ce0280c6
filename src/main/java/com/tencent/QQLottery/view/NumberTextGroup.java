/*
 * Ordered list of TextViews found by an id name prefix plus a number, recolored by list position.
 * Position 0 is the view for startIndex. After loadTextViews(v, 4, 18, "num_text_"), position 0 is
 * num_text_4 and position 13 is num_text_17.
 */
package com.tencent.QQLottery.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 彩种控件：相同ID前缀数字TextView的集合处理
 */
public final class NumberTextGroup
{
  final K3ChooseViewBase owner;
  ArrayList textViews;
  protected NumberTextGroup(K3ChooseViewBase paramOwner)
  {
      this.owner = paramOwner;
      this.textViews = new ArrayList();
  }
  
  /**
   * 数字文本初始化
   * @param view 父控件
   * @param startIndex 起始序号（含）
   * @param endIndex 结束序号（不含）
   * @param idPrefix 控件ID前缀
   */
  public final void loadTextViews(View view, int startIndex, int endIndex, String idPrefix)
  {
    Resources res = view.getResources();
    String pkgName = view.getContext().getPackageName();

    for (int i = startIndex; i < endIndex; i++)
    {
      String tag = idPrefix + i;
      // Ids are resolved by name at run time from the view's own package. Each lookup result is
      // added, found or not, so positions always follow the numbering.
      int itvId = res.getIdentifier(tag, "id", pkgName);
      TextView tv = (TextView)view.findViewById(itvId);
      this.textViews.add(tv);
    }
  }

  /**
   * Indexes are list positions, not the numbers in the ids; an index outside the loaded range
   * makes ArrayList.get throw IndexOutOfBoundsException.
   */
  final void setTextColors(int[] indexes, int color)
  {
    TextView tv;
    for (int i : indexes)
    {
      tv = (TextView)textViews.get(i);
      tv.setTextColor(color);
    }
  }
}
