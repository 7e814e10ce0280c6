/*
 * Shows the matches picked on an earlier screen (the shared AppConstants.listAq), lets the user
 * tick combination options with three check boxes, and turns that choice into a bet count, a stake
 * and a min~max prize range before sending a purchase task. Any change to the match list runs a
 * fixed chain: updateGuoguanOptions rebuilds clearanceOptions, resetSelection resizes
 * selectedClearances to match, recalculateTotals fills the totals, and showSummary,
 * updateCheckBoxes and updateDeadline refresh the views. Constants.levelCache, filled in onCreate,
 * maps each option label to the comma-separated sizes that recalculateTotals and checkBetLimit
 * expand. Static helpers take the activity as a parameter so the separate listener and handler
 * classes can drive it.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.betting.BetFormatter;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.ui.base.SportsBuyBaseActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomOfSportsView;
import com.tencent.QQLottery.view.MultipleNewView;
import com.tencent.QQLottery.view.ResizeLayout;
import com.tencent.QQLottery.view.UserAgreeView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

public class JclqSfcBuyActivity extends SportsBuyBaseActivity
{
  private CheckBox checkBox2c1, checkBox3c1, checkBox4c1;
  private final int defaultValue = 1;
  String[] clearanceOptions;
  double maxPrize;
  double maxOdds;
  double minPrize;
  double minOdds;
  /**
   * Parallel to clearanceOptions: entry i says whether clearanceOptions[i] is ticked, so both
   * arrays must be rebuilt together.
   */
  boolean[] selectedClearances;
  /**
   * Holds the three check boxes in the order 2c1, 3c1, 4c1; updateCheckBoxes enables them by this
   * index.
   */
  private ArrayList clearanceCheckBoxes = new ArrayList();
  /**
   * Labels the user has toggled, kept across list changes so deleteItem can tick them again after
   * selectedClearances is rebuilt.
   */
  ArrayList checkedClearances = new ArrayList();
  /**
   * Set once in onCreate and sent with every purchase request from this screen.
   */
  private String sessionId = "";
  LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
  Handler inputHandler = new JclqSfcInputHandler(this);
  private Handler messageHandler = new JclqSfcMessageHandler(this);
  private AdapterView.OnItemLongClickListener itemLongClickListener = new JclqSfcItemLongClickListener(this);
  private TextView selectedMatchesView;
  private TextView deadtimeView;
  TextView noBuyListView;
  private ListView selectListView;
  JclqSfcResultAdapter resultAdapter;
  String[] optionNames;
  /**
   * Match count capped at AppConstants.numberAf, so it drives both which labels are offered and
   * which check boxes are enabled.
   */
  private int passMatchCount;

  static void setMultipleText(JclqSfcBuyActivity activity, String text)
  {
    // Integer.parseInt throws on text that is not a whole number, and then the edit field is left
    // unchanged.
    activity.defaultMultiple = Integer.parseInt(text);
    activity.multipleView.amountEdit.setText(text);
  }

  private boolean isBelowAllClearances(int times)
  {
    boolean canGo = true;
    int size = this.selectedClearances.length;
    for(int i=0; i < size; i++) 
    {
       if(this.selectedClearances[i]) 
       {
         String addtions = (String)Constants.levelCache.get(this.clearanceOptions[i]);
         String[] options = addtions.split(",");
         for(String option : options) 
         {
           if(times >= Integer.parseInt(option)) 
           {
             canGo = false;
           }
         }
        }
     }
    return canGo;
  }

  // Recomputes the amounts after the multiple has changed
  static void updateAmounts(JclqSfcBuyActivity activity)
  {
    // Example: 3 bets, numberAm 2 and multiple 5 give a baseCount of 30. The prize range scales
    // the already summed odds in the same way.
    activity.baseCount = activity.multiplier * AppConstants.numberAm * activity.defaultMultiple;
    activity.maxPrize = activity.maxOdds * activity.defaultMultiple * AppConstants.numberAm;
    activity.minPrize = activity.minOdds * activity.defaultMultiple * AppConstants.numberAm;
    activity.showSummary();
  }

  static void confirmDeleteItem(JclqSfcBuyActivity activity, int position)
  {
    new AlertDialog.Builder(activity.activity).setTitle(R.string.jczq_delconfirm_title)
        .setMessage(R.string.jczq_delitem_con).setPositiveButton(R.string.dialog_confirm, new JclqSfcRemoveItemListener(activity, position))
        .setNegativeButton(R.string.dialog_cancel, new JclqSfcCancelListener(activity)).show();
  }

  /**
   * Adds the label if absent and removes it if present, so repeated toggles never store a label
   * twice.
   */
  static void toggleClearance(JclqSfcBuyActivity activity, String clearance)
  {
    if (activity.checkedClearances.contains(clearance))
    {
      activity.checkedClearances.remove(clearance);
    }
    else
    {
      activity.checkedClearances.add(clearance);
    }
  }

  static void deleteItem(JclqSfcBuyActivity activity, int position)
  {
    // The selection is cleared on the item itself and its id is dropped from
    // JclqChooseActivity.selectedIds before it leaves the list, so the choose screen does not
    // still count it.
    MatchItem matchItem = (MatchItem)AppConstants.listAq.get(position);
    JclqChooseActivity.selectedIds.remove(matchItem.matchId);
    Arrays.fill(matchItem.scoreFlags, false);
    AppConstants.listAq.remove(position);
    activity.resultAdapter.notifyDataSetChanged();
    // updateGuoguanOptions must run before resetSelection, because the new selectedClearances
    // takes its length from the rebuilt clearanceOptions.
    activity.updateGuoguanOptions();
    activity.resetSelection();
    // Drop the clearance that is no longer possible with one match less
    int removedCount = AppConstants.listAq.size() + 1;
    for (int index = 0; index < activity.checkedClearances.size(); index++)
    {
      if (((String)activity.checkedClearances.get(index)).equalsIgnoreCase(removedCount + "串1"))
      {
        activity.checkedClearances.remove(index);
        break;
      }
    }
    // Re-ticks each remembered label that still exists among the new options. Labels no longer
    // offered stay in checkedClearances but are not selected.
    for (int index = 0; index < activity.checkedClearances.size(); index++)
    {
      for (int option = 0; option < activity.clearanceOptions.length; option++)
      {
        if (((String)activity.checkedClearances.get(index)).equalsIgnoreCase(activity.clearanceOptions[option]))
        {
          activity.selectedClearances[option] = true;
        }
      }
    }
    activity.recalculateTotals();
    activity.showSummary();
    activity.updateCheckBoxes();
    activity.updateDeadline();
    // Once the last match is removed, a toast is shown and the empty-list view becomes visible.
    if (AppConstants.listAq.size() <= 0)
    {
      Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_crcalarm));
      activity.noBuyListView.setVisibility(View.VISIBLE);
    }
  }

  final void updateDeadline()
  {
    if (AppConstants.listAq.size() <= 0)
    {
      this.selectedMatchesView.setVisibility(View.GONE);
      this.deadtimeView.setVisibility(View.GONE);
    }
    else
    {
      this.selectedMatchesView.setVisibility(View.VISIBLE);
      this.selectedMatchesView.setText(this.activity.getString(R.string.jc_buy_selects, new Object[] {String.valueOf(AppConstants.listAq.size())}));
      this.deadtimeView.setVisibility(View.VISIBLE);
      // A value of 0 means nothing has been read yet, so the first time is taken as is and later
      // ones replace it only when smaller. Example: times 300, 200, 400 give 200.
      long deadtime = 0L;
      int matchCount = AppConstants.listAq.size();
      for(int index = 0; index < matchCount; index++)
      {
        long j1 = Long.parseLong(((MatchItem)AppConstants.listAq.get(index)).compoundTime);
        if (deadtime == 0L){
          deadtime = j1;
        }
        if (deadtime > j1){
          deadtime = j1;
        }
     }
      // compoundTime is read as seconds and scaled to milliseconds for Date, then shown as
      // month-day and hour:minute.
      Date localDate = new Date(deadtime * 1000L);
      this.deadtimeView.setText(this.activity.getString(R.string.jc_buy_deadtime, new Object[] { new SimpleDateFormat("MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE).format(localDate) }));
    }
  }

  final void updateCheckBoxes()
  {
    int disableCount = this.clearanceCheckBoxes.size();
    for(int index = 0; index < disableCount; index++) 
    {
        // A box is enabled only if its index is below passMatchCount - 1. With 3 matches, indices
        // 0 and 1 are enabled and the third box is disabled. With 1 match, all three are disabled.
        if(index < this.passMatchCount - 1) 
        {
            ((CheckBox)this.clearanceCheckBoxes.get(index)).setClickable(true);
            ((CheckBox)this.clearanceCheckBoxes.get(index)).setBackgroundResource(R.drawable.selector_guoguanbg);
            ((CheckBox)this.clearanceCheckBoxes.get(index)).setTextColor(this.activity.getResources().getColor(R.color.txt_deep));
        }
        else
        {
            ((CheckBox)this.clearanceCheckBoxes.get(index)).setClickable(false);
            ((CheckBox)this.clearanceCheckBoxes.get(index)).setBackgroundResource(R.drawable.btn_league_disable);
            ((CheckBox)this.clearanceCheckBoxes.get(index)).setTextColor(this.activity.getResources().getColor(R.color.txt_light));
        }
    }
  }

  static boolean checkBetLimit(JclqSfcBuyActivity activity)
  {
    String flags = BetFormatter.buildOptionFlagString(AppConstants.listAq);
    int optionSize = activity.selectedClearances.length;
    int zhushu = 0;
    for (int index = 0; index < optionSize; index++)
    {
      if (activity.selectedClearances[index])
      {
        String clearance = activity.clearanceOptions[index];
        String[] values = ((String)Constants.levelCache.get(clearance)).split(",");
        for (String value : values)
        {
          // Sums BetFormatter.countBets over every size of every ticked option. This is the same
          // total that recalculateTotals later stores in multiplier.
          zhushu = BetFormatter.countBets(flags, Integer.parseInt(value)) + zhushu;
        }
      }
    }
    boolean withinLimit;
    // Allows up to 10000 bets, the same limit recalculateTotals applies. A larger count shows a
    // toast and returns false.
    if (zhushu <= 10000)
    {
      withinLimit = true;
    }
    else
    {
      Tools.showToast(activity.activity, activity.activity.getString(R.string.outofmaxzhushu));
      withinLimit = false;
    }
    return withinLimit;
  }

 final void resetSelection()
 {
    // Every option starts unticked. The array length follows the current clearanceOptions.
    int optionCount = this.clearanceOptions.length;
    this.selectedClearances = new boolean[optionCount];
    for (int i = 0; i < optionCount; i++) 
    {
        this.selectedClearances[i] = false;
    }
 }

 final void updateGuoguanOptions()
 {
   Vector v1 = new Vector();
   // Takes the smaller of the list size and AppConstants.numberAf. With no matches it is 0, and
   // clearanceOptions ends up empty.
   this.passMatchCount = AppConstants.listAq.size() <= AppConstants.numberAf ? AppConstants.listAq.size() : AppConstants.numberAf;
   if (this.passMatchCount > 0)
   {
     String[] labelNames = (String[])AppConstants.oddsLabelMap.get(String.valueOf(this.passMatchCount));
     for(String label : labelNames)
     {
         // The single-match label is dropped (compared without case), so only multi-match options
         // reach the check boxes.
         if (!label.equalsIgnoreCase("单关"))
         {
           v1.add(label);
         }
    }
  }
  this.clearanceOptions = new String[v1.size()];
  // Fills an array of exactly v1.size(), keeping the order of oddsLabelMap.
  v1.toArray(this.clearanceOptions);
 }

 /**
  * multiplier, baseCount, maxPrize, minPrize, maxOdds and minOdds start again from zero on every
  * call.
  */
 final void recalculateTotals()
 {
   this.multiplier = 0;
   this.baseCount = 0;
   this.maxPrize = 0.0D;
   this.minPrize = 0.0D;
   this.maxOdds = 0.0D;
   this.minOdds = 0.0D;
   String s1 = BetFormatter.buildOptionFlagString(AppConstants.listAq);

   ArrayList localArrayList1 = AppConstants.listAq;
   ArrayList localArrayList3 = new ArrayList();
   Vector v1 = new Vector();//所有比赛, 各自最大赔率
   Vector v2 = new Vector();//所有比赛, 各自最小赔率
   int matchCount = localArrayList1.size();
   for (int n2 = 0; n2 < matchCount; n2++)
   {
     MatchItem localMatchItem2 = (MatchItem)localArrayList1.get(n2);
     boolean[] localObject6 = localMatchItem2.scoreFlags;
     String[] arrayOfString = localMatchItem2.scoreOdds;
     int betcount = arrayOfString.length;
     double d3 = 0.0D;
     double d4 = 0.0D;
     // For each match this keeps the largest and smallest odds among the options whose scoreFlags
     // entry is set. 0 means no minimum yet. Example: ticked odds 1.5 and 2.8 give a max of 2.8
     // and a min of 1.5. A match with nothing ticked contributes 0 and 0.
     for (int i6 = 0; i6 < betcount; i6++)
     {
            if (!localObject6[i6])
               continue;

            if (d3 < Double.parseDouble(arrayOfString[i6])){
                d3 = Double.parseDouble(arrayOfString[i6]);
             }

            if ((d4 <= Double.parseDouble(arrayOfString[i6])) && (d4 != 0.0D))
              continue;

            d4 = Double.parseDouble(arrayOfString[i6]);
     }
     v1.add(Double.valueOf(d3));
     v2.add(Double.valueOf(d4));
   }
   // v1 and v2 are wrapped in a list only to be read back as localVector1 (maxima) and
   // localVector2 (minima).
   localArrayList3.add(v1);
   localArrayList3.add(v2);
   Vector localVector1 = (Vector)localArrayList3.get(0);
   Vector localVector2 = (Vector)localArrayList3.get(1);
   Vector localVector3 = BetFormatter.minOfAllSelected(AppConstants.listAq);
   Vector localVector4 = BetFormatter.minOfSelected(AppConstants.listAq);
   // Computed once from the size of localVector3. It gates the third minimum branch below.
   boolean bool = isBelowAllClearances(localVector3.size());
   StringBuffer localStringBuffer = new StringBuffer();
   StringBuffer localStringBuffer2 = new StringBuffer();
   int optionSize = this.selectedClearances.length;

   for (int m1 = 0; m1 < optionSize; m1++)
   {
     if (!this.selectedClearances[m1])
        continue;
        String str = this.clearanceOptions[m1];
        localStringBuffer.append(str).append(",");
        String addtions = (String)Constants.levelCache.get(str);
        String[] oddArray = addtions.split(",");
        String[] arrayOfString = oddArray;
        int i16 = arrayOfString.length;
        for (int i17 = 0; i17 < i16; i17++)
        {
         String s2 = arrayOfString[i17];
         int i11 = Integer.parseInt(s2);
         // Each size i11 adds its bet count to multiplier, and the sumCombinationProducts of the
         // per-match maxima to maxOdds.
         int currentzhushu = BetFormatter.countBets(s1, i11);
         this.multiplier += currentzhushu;
         double temp1 = BetFormatter.sumCombinationProducts(localVector1, i11);
         this.maxOdds += temp1;
         // When localVector3 is empty, minOdds keeps the smallest minCombinationProduct of the
         // per-match minima seen so far. 0 counts as unset and is always replaced.
         if (localVector3.size() <= 0)
         {
              double d1 = BetFormatter.minCombinationProduct(localVector2, i11);
              if ((d1 < this.minOdds) || (this.minOdds == 0.0D))
                this.minOdds = d1;
          } else if (localVector3.size() >= i11)
            {
              double temp = BetFormatter.sumCombinationProducts(localVector3, i11);
              this.minOdds += temp;
            } else
            {
                // Otherwise the size is split: all localVector3 entries combined, times i11 minus
                // that count taken from localVector4. The result replaces minOdds only if it is
                // smaller and bool is true, or if minOdds is still 0.
                double d2 = BetFormatter.minCombinationProduct(localVector3, localVector3.size()) * BetFormatter.minCombinationProduct(localVector4, i11 - localVector3.size());
                if (((d2 < this.minOdds) && bool) || (this.minOdds == 0.0D))
                  this.minOdds = d2;
           }
           // ticketCode collects entries like "2_1,3_1" and betType the matching labels. The
           // trailing comma is cut off below.
           localStringBuffer2.append(i11 + "_1").append(",");
      }
    }

    // Over 10000 bets the order is refused: multiplier is reset to 0, the label falls back to the
    // generic string and a toast is shown.
    if (this.multiplier <= 10000)
    {
      // Example: maxOdds 4.2, multiple 2 and numberAm 2 give a maxPrize of 16.8. If the limit is
      // exceeded, both prizes and baseCount stay at the 0 set at the top of this method.
      this.baseCount = (this.multiplier * AppConstants.numberAm * this.defaultMultiple);
      this.maxPrize = (this.maxOdds * this.defaultMultiple * AppConstants.numberAm);
      this.minPrize = (this.minOdds * this.defaultMultiple * AppConstants.numberAm);

      // Trims the trailing comma only when the buffer actually ends with one.
      if ((localStringBuffer2.length() > 0) && (localStringBuffer2.lastIndexOf(",") == localStringBuffer2.length() - 1))
      {
        this.ticketCode = localStringBuffer2.substring(0, localStringBuffer2.length() - 1);
      }
      else
      {
        this.ticketCode = localStringBuffer2.toString();
      }

      if ((localStringBuffer.length() > 0) && (localStringBuffer.lastIndexOf(",") == localStringBuffer.length() - 1))
      {
        this.betType = localStringBuffer.substring(0, localStringBuffer.length() - 1);
      }
      else
      {
        // With no clearance selected, betType shows the generic label and ticketCode stays empty.
        this.betType = this.activity.getString(R.string.clearance);
      }
    }else
    {
      this.multiplier = 0;
      this.betType = this.activity.getString(R.string.clearance);
      Tools.showToast(this.activity, this.activity.getString(R.string.outofmaxzhushu));
    }
  }

  final void showSummary()
  {
    DecimalFormat localDecimalFormat = new DecimalFormat("0.00");
    // Shows the bet count, the stake and the prizes to two decimals. Example: 3.5 and 12 become
    // "3.50~12.00".
    this.bottomView.setTotals(String.valueOf(this.multiplier), String.valueOf(this.baseCount), localDecimalFormat.format(this.minPrize) + "~" + localDecimalFormat.format(this.maxPrize));
  }

  static void confirmClearAll(JclqSfcBuyActivity activity)
  {
    new AlertDialog.Builder(activity.activity).setTitle(R.string.jczq_delconfirm_title)
        .setMessage(R.string.jczq_delconfirm_con).setPositiveButton(R.string.dialog_confirm, new JclqSfcConfirmListener(activity))
        .setNegativeButton(R.string.dialog_cancel, new JclqSfcDismissListener(activity)).show();
  }

  @Override
  protected final void initViews()
  {
    // Clears the shared ids and every item's flags before emptying the list. The rebuilt options
    // then reflect zero matches, so all totals come out 0.
    JclqChooseActivity.selectedIds.clear();
    
    for (int i1 = 0; i1 < AppConstants.listAq.size(); i1++)
    {
      Arrays.fill(((MatchItem)AppConstants.listAq.get(i1)).scoreFlags, false);
    }
    AppConstants.listAq.clear();

    updateGuoguanOptions();
    resetSelection();
    recalculateTotals();
  }

  @Override
  protected final void onBuyStart()
  {
    // After an earlier error, no new request is sent. A toast asks the user to check the bet
    // records.
    if (this.errorShown)
    {
      Tools.showToast(this.activity, "网络延时，请查看投注记录是否投注成功");
      return;

    }
    String[] arrayCodeCacheKeys = getResources().getStringArray(R.array.jl_sfc_betcode_array);
    // The five option strings are taken by index, so buildOptionLists has to return at least five
    // entries or the call fails.
    ArrayList localArrayList = BetFormatter.buildOptionLists(AppConstants.listAq, arrayCodeCacheKeys);
    // Request arguments, in order: the five option strings, the session id, the multiple, the bet
    // count, and a fixed type tag.
    new JclqSfcRequestTask(this, (byte) 0).execute(new String[] { (String)localArrayList.get(0), (String)localArrayList.get(1), (String)localArrayList.get(2), (String)localArrayList.get(3), (String)localArrayList.get(4), this.sessionId, String.valueOf(this.defaultMultiple), String.valueOf(this.multiplier), "b_sfc_f" });
  }

  @Override
  protected final void initBuyPage()
  {
    this.statLabel = "jclq";
  }

  protected final void refreshView()
  {
    // initViews empties the match list, so the empty-list view is shown without any further check.
    initViews();
    this.resultAdapter.notifyDataSetChanged();
    showSummary();
    updateDeadline();
    updateCheckBoxes();
    this.noBuyListView.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    switch (resultCode)
    {
      // -1 is Activity.RESULT_OK, and it starts a purchase only for request code 11. Result code
      // 1001 starts one whatever the request code. Anything else is ignored.
      case -1:
        switch (requestCode)
        {
          case 11:
            onBuyStart();
            break;
        }
        break;
      case 1001:
        onBuyStart();
        break;
      default:
        return;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.jclq_buy_view_sfc);
    this.sessionId = LotteryUtils.randomAppName();

    // Options and selection are built from whatever list is already present, before any view is
    // looked up. updateCheckBoxes later relies on passMatchCount set here.
    updateGuoguanOptions();
    resetSelection();
    String[] arrayCacheKeys = getResources().getStringArray(R.array.clearanceNames);
    String[] arrayCacheValues = getResources().getStringArray(R.array.clearanceValues);
    int clearclanCount = arrayCacheKeys.length;
    // Starts at 1, so the first name/value pair never enters levelCache.
    for (int n1 = 1; n1 < clearclanCount; n1++) 
    {
        // levelCache is shared and static, so these puts overwrite entries with the same label.
        Constants.levelCache.put(arrayCacheKeys[n1], arrayCacheValues[n1]);
    }

    this.selectListView = ((ListView)findViewById(R.id.jclq_selectLV));
    this.resultAdapter = new JclqSfcResultAdapter(this, this);
    this.selectListView.setAdapter(this.resultAdapter);
    this.selectListView.setOnItemLongClickListener(this.itemLongClickListener);
    this.multipleView = ((MultipleNewView)findViewById(R.id.multiple_view));
    this.multipleView.init(this.messageHandler, "jclq");

    this.agreeView = ((UserAgreeView)findViewById(R.id.useragree_view));
    this.agreeView.init(this.activity);

    this.bottomView = ((BuyBottomOfSportsView)findViewById(R.id.buy_bottom_sportsview));
    this.balanceView = ((BalanceView)findViewById(R.id.balance_view));
    this.checkBox2c1 = ((CheckBox)findViewById(R.id.btn_gg_2c1));
    this.checkBox3c1 = ((CheckBox)findViewById(R.id.btn_gg_3c1));
    this.checkBox4c1 = ((CheckBox)findViewById(R.id.btn_gg_4c1));
    this.selectedMatchesView = ((TextView)findViewById(R.id.selectedmatchs));
    this.deadtimeView = ((TextView)findViewById(R.id.tv_deadtime));
    this.noBuyListView = ((TextView)findViewById(R.id.tv_jc_nobuylist));

    ((ResizeLayout)findViewById(R.id.parentlayout)).setOnResizeListener(new JclqSfcRefreshListener(this));
    // Runs only after both text views are found, since it sets their visibility.
    updateDeadline();
    this.checkBox2c1.setOnCheckedChangeListener(new JclqSfcOptionOneListener(this));
    this.checkBox3c1.setOnCheckedChangeListener(new JclqSfcOptionTwoListener(this));
    this.checkBox4c1.setOnCheckedChangeListener(new JclqSfcOptionThreeListener(this));
    this.bottomView.confirmButton.setOnClickListener(new JclqSfcSubmitListener(this));
    this.bottomView.clearButton.setOnClickListener(new JclqSfcViewListListener(this));
    // The boxes are added in label order so their index lines up with the passMatchCount check.
    // updateCheckBoxes must come after the adds, or it would loop over an empty list.
    this.clearanceCheckBoxes.add(this.checkBox2c1);
    this.clearanceCheckBoxes.add(this.checkBox3c1);
    this.clearanceCheckBoxes.add(this.checkBox4c1);
    updateCheckBoxes();
  }
}
