/*
 * Confirmation screen for lottery bet lines drawn from the numbers 01 to 11. It lists each BetLine
 * held in AppData.getCacheListB and lets a shake add a random line. It computes bet count and cost
 * from the play type that Dlc11x5ChooseActivity's isPlayR1 to isPlayR8 checks report, and that
 * play type also chooses each row's label. refreshTotals must run after any change to the cached
 * lines so betCount and totalAmount stay current. confirmBet checks limits, login and balance
 * before initData joins the lines into one string for submitFastBet.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.betting.Combinatorics;
import com.tencent.QQLottery.model.BetLine;
import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.ui.base.FastLottyBuyBaseActivity;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomView;
import com.tencent.QQLottery.view.ChaseView;
import com.tencent.QQLottery.view.MultipleView;
import com.tencent.QQLottery.view.UserAgreeView;
import com.tencent.QQLottery.view.ZhushuMoneyView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class Dlc11x5BuyActivity extends FastLottyBuyBaseActivity
{
  private TextView titleTV;
  /**
   * Passed to multipleView and chaseView in onCreate, so their value changes reach this activity
   * through Dlc11x5BuyHandler.
   */
  private Handler uiHandler = new Dlc11x5BuyHandler(this);
  private View.OnClickListener buttonClickListener = new Dlc11x5BuyClickListener(this);

  /**
   * Inflates one row for a bet line, labels it by the active play type and attaches long-click and
   * touch listeners. When no play type matches, the label is left unset.
   */
  private View createTicketRow(BetLine paramFcBetLine)
  {
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    View localView = ((LayoutInflater)getSystemService("layout_inflater")).inflate(R.layout.gd11x5_buy_listrow, null, false);
    TextView localTextView = (TextView)localView.findViewById(R.id.tv_ball_hint1);
    if (Dlc11x5ChooseActivity.isPlayR2())
      localTextView.setText(getString(R.string.gd11x5_paly_rx2));
    else if (Dlc11x5ChooseActivity.isPlayR1())
      localTextView.setText(getString(R.string.gd11x5_play_q1));
    else if (Dlc11x5ChooseActivity.isPlayR3())
      localTextView.setText(getString(R.string.gd11x5_play_rx3));
    else if (Dlc11x5ChooseActivity.isPlayR4())
      localTextView.setText(getString(R.string.gd11x5_play_rx4));
    else if (Dlc11x5ChooseActivity.isPlayR5())
      localTextView.setText(getString(R.string.gd11x5_play_rx5));
    else if (Dlc11x5ChooseActivity.isPlayR6())
      localTextView.setText(getString(R.string.gd11x5_play_rx6));
    else if (Dlc11x5ChooseActivity.isPlayR7())
      localTextView.setText(getString(R.string.gd11x5_play_rx7));
    else if (Dlc11x5ChooseActivity.isPlayR8())
      localTextView.setText(getString(R.string.gd11x5_play_rx8));
    ((TextView)localView.findViewById(R.id.tv_fc_con)).setText(paramFcBetLine.toString());
    localView.setOnLongClickListener(new Gd11x5BuyLongClickListener(this, paramFcBetLine, localView));
    localView.setOnTouchListener(new Gd11x5BuyTouchListener(this, localView.findViewById(R.id.ll_bkg)));
    return localView;
  }

  // Adds random two-digit numbers from 01 to 11 until the line holds paramInt numbers
  private static void fillRandomNumbers(BetLine paramFcBetLine, int paramInt)
  {
    Random localRandom = new Random();
    while (true)
    {
      // Returns at once when the line already holds paramInt or more numbers, so numbers already
      // present count toward the target.
      if (paramFcBetLine.numbers.size() >= paramInt)
        return;
      // nextInt(11) yields 0 to 10, so i runs from 1 to 11. Values under 10 get a leading zero, so
      // 7 becomes "07" and 11 stays "11".
      int i = 1 + localRandom.nextInt(11);
      String str;
      if (i < 10)
        str = "0";
      else
        str = "";
      paramFcBetLine.numbers.add(str + String.valueOf(i));
    }
  }

  /**
   * Adds one row for each cached line in list order. The empty hint is shown only when the
   * container ends with no rows; visibility 0 is View.VISIBLE.
   */
  private void loadTickets()
  {
    Iterator localIterator = AppData.getCacheListB().iterator();
    while (true)
    {
      if (!localIterator.hasNext())
      {
        if (this.ticketContainer.getChildCount() <= 0)
          this.emptyView.setVisibility(0);
        return;
      }
      this.ticketContainer.addView(createTicketRow((BetLine)localIterator.next()));
    }
  }

  @Override
  protected final void refreshTotals()
  {
    // Maps the play type to how many numbers one bet uses, or 0 when no play type matches.
    Object localObject;
    if (Dlc11x5ChooseActivity.isPlayR2())
      localObject = Integer.valueOf(2);
    else if (Dlc11x5ChooseActivity.isPlayR1())
      localObject = Integer.valueOf(1);
    else if (Dlc11x5ChooseActivity.isPlayR3())
      localObject = Integer.valueOf(3);
    else if (Dlc11x5ChooseActivity.isPlayR4())
      localObject = Integer.valueOf(4);
    else if (Dlc11x5ChooseActivity.isPlayR5())
      localObject = Integer.valueOf(5);
    else if (Dlc11x5ChooseActivity.isPlayR6())
      localObject = Integer.valueOf(6);
    else if (Dlc11x5ChooseActivity.isPlayR7())
      localObject = Integer.valueOf(7);
    else if (Dlc11x5ChooseActivity.isPlayR8())
      localObject = Integer.valueOf(8);
    else
      localObject = Integer.valueOf(0);
    // Reset before summing so repeated calls do not accumulate.
    this.betCount = 0;
    Iterator localIterator = AppData.getCacheListB().iterator();
    while (true)
    {
      if (!localIterator.hasNext())
      {
        // For example, 10 bets at multiple 2 over 3 issues with unit price 2 give 10 × 2 × 3 × 2 =
        // 120.
        totalAmount = betCount * multipleCount * issueCount * unitPrice;
        this.zhushuMoneyView.setValues(betCount, totalAmount);
        return;
      }
      // Each line adds Combinatorics.binomial of its count of numbers and the play size found
      // above.
      this.betCount += Combinatorics.binomial(((BetLine)localIterator.next()).numbers.size(), ((Integer)localObject).intValue());
    }
  }

  @Override
  protected final String getLotteryType()
  {
    return "";
  }

  @Override

  protected final void initData()
  {
    String str1;
    if (Dlc11x5ChooseActivity.isPlayR2())
      str1 = "";
    else if (Dlc11x5ChooseActivity.isPlayR1())
      str1 = "";
    else if (Dlc11x5ChooseActivity.isPlayR3())
      str1 = "";
    else if (Dlc11x5ChooseActivity.isPlayR4())
      str1 = "";
    else if (Dlc11x5ChooseActivity.isPlayR5())
      str1 = "";
    else if (Dlc11x5ChooseActivity.isPlayR6())
      str1 = "";
    else if (Dlc11x5ChooseActivity.isPlayR8())
      str1 = "";
    else
      str1 = "";

    // Each line becomes "$" + lotteryCodeA + "|" + its text with commas turned into spaces. Lines
    // whose text is 01,02 and 03,04 therefore join into $C|01 02$C|03 04, where C is lotteryCodeA.
    Iterator localIterator = AppData.getCacheListB().iterator();
    String str2 = "";
    while (true)
    {
      if (!localIterator.hasNext())
      {
        // The dollar sign is escaped because replaceFirst takes a regex; this removes only the
        // leading separator.
        String str3 = str2.replaceFirst("\\$", "");
        submitFastBet("", str1, str3, "");
        return;
      }
      BetLine localFcBetLine = (BetLine)localIterator.next();
      StringBuilder localStringBuilder = new StringBuilder(String.valueOf(str2)).append("$").append(AppData.lotteryCodeA).append("|");
      String str4 = localFcBetLine.toString().replace(",", " ");
      str2 = localStringBuilder.append(str4).toString();
    }
  }

  @Override
  protected final void onBetSuccess()
  {
    // Empties the cached lines once the bet has been placed.
    AppData.getCacheListB().clear();
  }

  @Override
  protected final void confirmBet()
  {
    // Each check returns early on failure. A bet reaches initData only after the agreement, a
    // non-empty list, the issue-change flag, the 248-line cap, the 10000-per-issue cap, at least
    // one issue and one multiple, login and balance have all passed.
    if (!isAgreementChecked())
      return;
    if (AppData.getCacheListB().size() <= 0)
    {
      Tools.showToast(this.activity, "");
      return;
    }
    // When an issue change was flagged, the flag is cleared and the dialog is shown instead of
    // submitting.
    if (waitingResult)
    {
      waitingResult = false;
      showIssueChangedDialog();
      return;
    }
    if (AppData.getCacheListB().size() > 248)
    {
      Tools.showToast(this.activity, "");
      return;
    }
    if (totalAmount / issueCount > 10000)
    {
      Tools.showToast(this.activity, "");
      return;
    }
    if (issueCount <= 0)
    {
      this.chaseView.amountEdit.requestFocus();
      this.chaseView.amountEdit.setError("请至少投注一期");
      return;
    }
    if (multipleCount <= 0)
    {
      this.multipleView.amountEdit.requestFocus();
      this.multipleView.amountEdit.setError("请至少购买一倍");
      return;
    }
    // With no user id it tries autoLogin. If that fails, it opens login with request code 10,
    // which onActivityResult uses to call confirmBet again.
    if (Constants.userId.equals(""))
    {
      if (!autoLogin(this.activity))
        Tools.startLoginForResult(this.activity, 10);
      return;
    }
    // The balance is compared only after it has loaded; an unloaded balance skips this check.
    if ((balanceView.balanceLoaded) && (balanceView.balance < totalAmount))
    {
      LotteryUtils.showRechargeDialog(this.activity, totalAmount);
      return;
    }
    initData();
  }

  @Override
  protected final void confirmBuy()
  {
    // Clears the lines and their rows. refreshTotals then counts zero bets, so the totals drop to
    // zero, and the empty hint is shown.
    AppData.getCacheListB().clear();
    this.ticketContainer.removeAllViews();
    refreshTotals();
    this.emptyView.setVisibility(0);
  }

  @Override
  protected final void setGameCode()
  {
    statLabel = "";
  }

  // Adds one random bet line, as triggered by shaking the device
  @Override
  protected final void onShake()
  {
    // Falls back to the application context's vibrator when the activity returns null.
    Vibrator m = (Vibrator)getSystemService(VIBRATOR_SERVICE);
    if (m == null)
    {
      Context localContext = getApplicationContext();
      m = (Vibrator)localContext.getSystemService(VIBRATOR_SERVICE);
    }
    // Same caps as confirmBet: at most 10000 per issue and 248 lines.
    if (totalAmount / issueCount >= 10000)
    {
      Tools.showToast(this.activity, "");
      return;
    }
    ArrayList localArrayList = AppData.getCacheListB();
    if (localArrayList.size() >= 248)
    {
      Tools.showToast(this.activity, "主人，投注号码最多248行哦~");
      return;
    }
    BetLine localFcBetLine = new BetLine();
    if (Dlc11x5ChooseActivity.isPlayR2())
      fillRandomNumbers(localFcBetLine, 2);
    else if (Dlc11x5ChooseActivity.isPlayR1())
      fillRandomNumbers(localFcBetLine, 1);
    else if (Dlc11x5ChooseActivity.isPlayR3())
      fillRandomNumbers(localFcBetLine, 3);
    else if (Dlc11x5ChooseActivity.isPlayR4())
      fillRandomNumbers(localFcBetLine, 4);
    else if (Dlc11x5ChooseActivity.isPlayR5())
      fillRandomNumbers(localFcBetLine, 5);
    else if (Dlc11x5ChooseActivity.isPlayR6())
      fillRandomNumbers(localFcBetLine, 6);
    else if (Dlc11x5ChooseActivity.isPlayR7())
      fillRandomNumbers(localFcBetLine, 7);
    else if (Dlc11x5ChooseActivity.isPlayR8())
      fillRandomNumbers(localFcBetLine, 8);
    // The new line goes at index 0 of both the cache and the container, so list order and row
    // order stay matched.
    localArrayList.add(0, localFcBetLine);
    View localView = createTicketRow(localFcBetLine);
    this.ticketContainer.addView(localView, 0);
    Animation localAnimation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
    localView.setAnimation(localAnimation);
    localView.startAnimation(localAnimation);
    refreshTotals();
    // 8 is View.GONE, which hides the empty hint now that a row exists.
    this.emptyView.setVisibility(8);
    m.vibrate(100L);
  }

  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Result code 1001 marks the balance as not loaded, so confirmBet skips the balance check,
    // then retries. RESULT_OK (-1) retries only for login request code 10.
    switch (paramInt2)
    {
    default:
      return;
    case 1001:
      this.balanceView.balanceLoaded = false;
      confirmBet();
      return;
    case -1:
      if (paramInt1 == 10)
        confirmBet();
      return;
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.gd11x5_buy_view);
    this.titleTV = ((TextView)findViewById(R.id.tv_main_top));
    this.titleTV.setText(getText(R.string.title_confirm));
    this.multipleView = ((MultipleView)findViewById(R.id.multiple_view));
    this.multipleView.init(this.uiHandler, "");
    this.chaseView = ((ChaseView)findViewById(R.id.chase_view));
    this.chaseView.init(this.uiHandler);
    JsonDetail localResultModel = this.lotteryModel.getInfo();
    // The chase limit follows the info's type when it lies between 1 and 98, otherwise it is 99;
    // onDataLoaded applies the same rule.
    if ((localResultModel != null) && (localResultModel.type > 0) && (localResultModel.type < 99))
      this.chaseView.setMaxValue(localResultModel.type + "");
    else
      this.chaseView.setMaxValue("99");
    // Requests the info only when none is cached yet.
    if (localResultModel == null)
      this.lotteryModel.requestInfo();
    this.buyBottomView = ((BuyBottomView)findViewById(R.id.buy_bottom_view));
    this.buyBottomView.clearButton.setOnClickListener(this.buttonClickListener);
    this.buyBottomView.confirmButton.setOnClickListener(this.buttonClickListener);
    this.userAgreeView = ((UserAgreeView)findViewById(R.id.useragree_view));
    this.userAgreeView.init(this.activity);
    this.balanceView = ((BalanceView)findViewById(R.id.balance_view));
    this.zhushuMoneyView = ((ZhushuMoneyView)findViewById(R.id.zhushumoney_view));
    this.emptyView = ((LinearLayout)findViewById(R.id.ll_no_loty_tips));
    this.ticketContainer = ((LinearLayout)findViewById(R.id.ll_dlt_buy));
    this.chaseCheckBox = ((CheckBox)findViewById(R.id.cb_chase_stop));
    ((TextView)findViewById(R.id.tv_chase_stop)).setOnClickListener(new Gd11x5BuyCheckListener(this));
    // Builds rows from the cache, then computes the totals from that same cache.
    loadTickets();
    refreshTotals();
    Tools.showToast(this, "此页面可继续晃机摇号哦");
  }

  @Override
  protected final void onDataLoaded(JsonDetail paramResultModel)
  {
    if (!JsonDetail.isUsable(paramResultModel))
    {
      Tools.showToast(this.activity, "");
      return;
    }
    if ((paramResultModel.type > 0) && (paramResultModel.type < 99))
      this.chaseView.setMaxValue(paramResultModel.type + "");
    else
      this.chaseView.setMaxValue("99");
    // A submit that waited for this data runs now. The flag is cleared first, so initData runs
    // once.
    if (pendingSubmit)
    {
      pendingSubmit = false;
      initData();
    }
  }

  /**
   * Returns true when AppData.lotteryCodeA equals this helper's constant, ignoring case. The
   * helpers below follow the same pattern.
   */
  private static boolean isPlayQ1()
  {
    boolean bReturn = false;
    if(AppData.lotteryCodeA.equalsIgnoreCase(""))
    {
        bReturn  = true;
    }
    return bReturn;
  }

  private static boolean isPlayRx2()
  {
      boolean bReturn = false;
      if(AppData.lotteryCodeA.equalsIgnoreCase(""))
      {
          bReturn  = true;
      }
      return bReturn;

  }

  private static boolean isPlayRx3()
  {
      boolean bReturn = false;
      if(AppData.lotteryCodeA.equalsIgnoreCase(""))
      {
          bReturn  = true;
      }
      return bReturn;
  }

  private static boolean isPlayRx4()
  {
      boolean bReturn = false;
      if(AppData.lotteryCodeA.equalsIgnoreCase(""))
      {
          bReturn  = true;
      }
      return bReturn;
  }

  private static boolean isPlayRx5()
  {
      boolean bReturn = false;
      if(AppData.lotteryCodeA.equalsIgnoreCase(""))
      {
          bReturn  = true;
      }
      return bReturn;
  }

  private static boolean isPlayRx6()
  {

      boolean bReturn = false;
      if(AppData.lotteryCodeA.equalsIgnoreCase(""))
      {
          bReturn  = true;
      }
      return bReturn;
  }

  private static boolean isPlayRx7()
  {

      boolean bReturn = false;
      if(AppData.lotteryCodeA.equalsIgnoreCase(""))
      {
          bReturn  = true;
      }
      return bReturn;

  }

  private static boolean isPlayRx8()
  {

      boolean bReturn = false;
      if(AppData.lotteryCodeA.equalsIgnoreCase(""))
      {
          bReturn  = true;
      }
      return bReturn;

  }
}
