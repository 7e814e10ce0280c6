/*
 * Runs a buy request in the background for JczqZjqBuyActivity. doInBackground casts its parameters
 * to a String array and passes ten of them to LotteryApi.buyJclq. It returns the resulting Holder,
 * or null if the call throws.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.Holder;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.BuyResultTask;

final class MatchFetchTask extends BuyResultTask
{
  final JczqZjqBuyActivity activity;

  private MatchFetchTask(JczqZjqBuyActivity jczqZjqBuyActivity)
  {
    super(jczqZjqBuyActivity);
    this.activity = jczqZjqBuyActivity;
  }

  /**
   * The byte argument is ignored; it only gives package access to the private constructor.
   */
  MatchFetchTask(JczqZjqBuyActivity jczqZjqBuyActivity, byte marker)
  {
    this(jczqZjqBuyActivity);
  }

  /**
   * Needs at least ten arguments. A shorter array throws inside the try and yields null, just as
   * any failed request does.
   */
  private Holder fetchMatch(String[] args)
  {
    try
    {
      // The request takes the task arguments in its own order
      Holder result = LotteryApi.buyJclq(this.activity.context, args[0], args[8], args[1], args[6], args[7], args[2], args[3], args[9], args[4], args[5]);
      return result;
    }
    catch (Exception exception)
    {
    }
    return null;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    String[] args = (String[])params;
    return fetchMatch(args);
  }
}
