/*
 * Orders numeric strings from largest to smallest, so "12" sorts before "5". A string that is not
 * an integer makes Integer.valueOf throw NumberFormatException.
 */
package com.tencent.QQLottery.view;

import java.util.Comparator;

public final class DescendingComparator
  implements Comparator
{
  @Override
  public final int compare(Object first, Object second)
  {
    String str1 = (String)first;
    String str2 = (String)second;
    int x = Integer.valueOf(str1).intValue();
    int y = Integer.valueOf(str2).intValue();
    int i = 0;
    if (x == y)
      i = 0;
    else if (x > y)
      i = -1;
    else
      i = 1;
    return i;
  }
}
