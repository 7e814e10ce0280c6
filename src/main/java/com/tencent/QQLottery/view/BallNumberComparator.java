/*
 * Orders numeric strings by integer value, largest first, so "12" sorts before "3"; a non-numeric
 * string throws NumberFormatException.
 */
package com.tencent.QQLottery.view;

import java.util.Comparator;

public final class BallNumberComparator
  implements Comparator
{
  @Override
  public final int compare(Object first, Object second)
  {
    int i = Integer.valueOf((String)first).intValue();
    int j = Integer.valueOf((String)second).intValue();
    if (i == j)
      return 0;
    if (i > j)
      return -1;
    return 1;
  }
}
