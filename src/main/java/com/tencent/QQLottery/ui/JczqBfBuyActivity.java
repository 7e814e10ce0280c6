/*
 * Builds the bet slip for a correct-score ("bf") football purchase from the shared match list
 * AppConstants.listAp. It offers the parlay ("clearance") options that fit the number of matches
 * and counts bets and prize bounds for the checked options. It then submits the order through
 * SubmitBetTask. onCreate fills AppConstants.cacheMapAn, which maps clearance names to
 * comma-separated parlay sizes, before any counting reads it. After any change to listAp,
 * refreshClearanceOptions must run before resetCheckedClearances, and both before calculateBets,
 * because checkedClearances is indexed in step with clearanceOptions.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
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
import com.tencent.QQLottery.betting.BetSlipFormatter;
import com.tencent.QQLottery.model.MatchItem2;
import com.tencent.QQLottery.ui.base.SportsBuyBaseActivity;
import com.tencent.QQLottery.util.AppConstants;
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
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

public class JczqBfBuyActivity extends SportsBuyBaseActivity {

    private String extraParam = "";
    /**
     * Titles are added or removed by toggleSelectedTitle; removeMatch uses them to re-check the
     * clearances that still exist after a match leaves the slip.
     */
    private ArrayList selectedTitles = new ArrayList(); // selected clearance names
    private TextView deadTimeView;
    private TextView selectedMatchCountView;
    private TextView noBuyListView;
    private final int buyType = 1;
    private ListView selectListView;
    private CheckBox guoguan2Check;
    private CheckBox guoguan3Check;
    private CheckBox guoguan4Check;
    private ArrayList guoguanCheckBoxes; // a list of Checkboxes:2c1, 3c1, 4c1.
    String[] gameOptions;
    String[] clearanceOptions;
    /**
     * Has the same length and order as clearanceOptions; index i says whether clearanceOptions[i]
     * is checked.
     */
    boolean[] checkedClearances;
    double maxPrize;
    /**
     * Prize sums for a single unit of stake; maxPrize and minPrize are these scaled by
     * defaultMultiple and AppConstants.numberT.
     */
    double maxPrizeBase;
    double minPrize;
    double minPrizeBase;
    /**
     * The number of listAp matches, capped at AppConstants.numberAh; it picks the option set in
     * oddsLabelMap and how many parlay check boxes are enabled.
     */
    private int guoguanLevel;
    SelectedMatchAdapter selectAdapter;

    LinearLayout.LayoutParams itemLayoutParams;
    Handler updateHandler;
    private Handler multipleHandler;
    private AdapterView.OnItemLongClickListener itemLongClickListener;

    public JczqBfBuyActivity() {
        guoguanCheckBoxes = new ArrayList();
        itemLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        updateHandler = new JczqBfInputHandler(this);
        multipleHandler = new JczqBfMessageHandler(this);
        itemLongClickListener = new JczqBfItemLongClickListener(this);
    }

    static void applyMinMultiple(JczqBfBuyActivity buyActivity, String minMultiple) {
        buyActivity.setMinMultiple(minMultiple);
    }

    static void recalculateAmounts(JczqBfBuyActivity buyActivity) {
        // Reuses multiplier and the base prize sums from the last calculateBets, so a change of
        // multiple rescales totals without recounting combinations; e.g. multiplier 4 with
        // defaultMultiple 3 gives baseCount 12 × numberT.
        buyActivity.baseCount = buyActivity.multiplier * AppConstants.numberT * buyActivity.defaultMultiple;
        buyActivity.maxPrize = buyActivity.maxPrizeBase * buyActivity.defaultMultiple * AppConstants.numberT;
        buyActivity.minPrize = buyActivity.minPrizeBase * buyActivity.defaultMultiple * AppConstants.numberT;
        buyActivity.refreshBottomView();
    }

    static void showDeleteItemDialog(JczqBfBuyActivity buyActivity, int pos) {
        new AlertDialog.Builder(buyActivity.activity).setTitle(R.string.jczq_delconfirm_title)
                .setMessage(R.string.jczq_delitem_con)
                .setPositiveButton(R.string.dialog_confirm, new JczqBfRemoveItemListener(buyActivity, pos))
                .setNegativeButton(R.string.dialog_cancel, new JczqBfDismissListener(buyActivity)).show();
    }

    static void toggleSelectedTitle(JczqBfBuyActivity buyActivity, String title) {
        // A title already present is removed and a new one appended, so calling this twice with
        // the same title leaves the list unchanged.
        if (buyActivity.selectedTitles.contains(title)) {
            buyActivity.selectedTitles.remove(title);
        } else {
            buyActivity.selectedTitles.add(title);
        }
    }

    /**
     * Checks that the checked clearances do not produce more than 10000 bets.
     */
    static boolean isWithinMaxBets(JczqBfBuyActivity buyActivity) {
        // For each parlay size listed under every checked clearance, the combination count over
        // the encoded selections is added to total. Checked "2串1" and "3串1" with codes "2" and "3"
        // give count(2) + count(3).
        String selections = BetSlipFormatter.encodeSelectionsByType(AppConstants.listAp, "bf");
        int size = buyActivity.checkedClearances.length;
        int total = 0;
        for (int index = 0; index < size; index++) {
            if (buyActivity.checkedClearances[index]) {
                String clearanceKey = buyActivity.clearanceOptions[index];
                String[] guoguanArray = ((String) AppConstants.cacheMapAn.get(clearanceKey)).split(",");
                for (String guoguan : guoguanArray) {
                    total = BetSlipFormatter.countCombinations(selections, Integer.parseInt(guoguan)) + total;
                }
            }
        }
        boolean withinLimit;
        // Above 10000 the user is told by toast and false is returned; the count itself is not
        // kept.
        if (total <= 10000) {
            withinLimit = true;
        } else {
            Tools.showToast(buyActivity.activity, buyActivity.activity.getString(R.string.jz_outofmaxzhushu));
            withinLimit = false;
        }
        return withinLimit;
    }

    static void showClearAllDialog(JczqBfBuyActivity buyActivity) {
        new AlertDialog.Builder(buyActivity.activity).setTitle(R.string.jczq_delconfirm_title)
                .setMessage(R.string.jczq_delconfirm_con)
                .setPositiveButton(R.string.dialog_confirm, new JczqBfConfirmListener(buyActivity))
                .setNegativeButton(R.string.dialog_cancel, new JczqBfCancelListener(buyActivity)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jczq_buy_view_bf);

        extraParam = LotteryUtils.randomAppName();

        // Must run before resetCheckedClearances, which sizes checkedClearances from the
        // clearanceOptions array this builds.
        refreshClearanceOptions();
        resetCheckedClearances();
        
        String[] clearanceNames = getResources().getStringArray(
                R.array.clearanceNames);
        String[] clearanceValues = getResources().getStringArray(
                R.array.clearanceValues);
        int size = clearanceNames.length;

        // Index 0 of the resource arrays is skipped, so its name never gets an entry in
        // cacheMapAn.
        for (int index = 1; index < size; index++) {
            AppConstants.cacheMapAn.put(clearanceNames[index],
                    clearanceValues[index]);
        }

        selectListView = (ListView) findViewById(R.id.jczq_selectLV);
        selectAdapter = new SelectedMatchAdapter(this,
                this);
        selectListView.setAdapter(selectAdapter);
        selectListView.setOnItemLongClickListener(itemLongClickListener);

        multipleView = (MultipleNewView) findViewById(R.id.multiple_view);
        multipleView.init(multipleHandler, "jczq");

        agreeView= (UserAgreeView) findViewById(R.id.useragree_view);
         agreeView.init(activity);
        bottomView = (BuyBottomOfSportsView) findViewById(R.id.buy_bottom_sportsview);
        balanceView = (BalanceView) findViewById(R.id.balance_view);
        guoguan2Check = (CheckBox) findViewById(R.id.btn_gg_2c1);
        guoguan3Check = (CheckBox) findViewById(R.id.btn_gg_3c1);
        guoguan4Check = (CheckBox) findViewById(R.id.btn_gg_4c1);
        selectedMatchCountView = (TextView) findViewById(R.id.selectedmatchs);
        deadTimeView = (TextView) findViewById(R.id.tv_deadtime);
        noBuyListView = (TextView) findViewById(R.id.tv_jc_nobuylist);

        ResizeLayout resizeLayout = (ResizeLayout) findViewById(R.id.parentlayout);
        resizeLayout.setOnResizeListener(new JczqBfRefreshListener(this));

        // At creation listAp may already hold matches; when it is empty the date passed here is
        // ignored and both labels are hidden.
        updateSelectionInfo(earliestDeadline());
        guoguan2Check.setOnCheckedChangeListener(new JczqBfOptionOneListener(
                this));
        guoguan3Check
                .setOnCheckedChangeListener(new JczqBfOptionTwoListener(
                        this));
        guoguan4Check
                .setOnCheckedChangeListener(new GuoguanFourCheckedListener(
                        this));
        bottomView.confirmButton.setOnClickListener(new BalanceClickListener(
                this));
        bottomView.clearButton.setOnClickListener(new SubmitClickListener(
                this));
        // The list order 2c1, 3c1, 4c1 is what updateGuoguanButtons relies on, and the boxes must
        // be added before it runs.
        guoguanCheckBoxes.add(guoguan2Check);
        guoguanCheckBoxes.add(guoguan3Check);
        guoguanCheckBoxes.add(guoguan4Check);
        updateGuoguanButtons();
    }

    /**
     * 提交投注
     */
    @Override
    protected final void onBuyStart() {
        // When errorShown is set, no second order is sent; the user is told to check their bet
        // records instead.
        if (errorShown) {
            Tools.showToast(activity, "网络延时，请查看投注记录是否投注成功");
        } else {
            // The five strings from buildBetDetails fill the first task arguments in order;
            // ticketCode comes from the last calculateBets call.
            ArrayList resList = BetSlipFormatter.buildBetDetails(AppConstants.listAp, "bf", getResources().getStringArray(
                            R.array.jz_bf_betcode_array));
            new SubmitBetTask(this, (byte) 0).execute((String) resList.get(0), (String) resList.get(1),
                            (String) resList.get(2), (String) resList.get(3),
                            (String) resList.get(4), extraParam, String.valueOf(defaultMultiple),
                            String.valueOf(multiplier), "f_bf_f", ticketCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request 11, or a result code of 1001 for any request, both start the
        // purchase.
        switch (resultCode) {
        case Activity.RESULT_OK:
            switch (requestCode) {
            case 11:
                onBuyStart();
                break;
            }
            break;
        case 1001:
            onBuyStart();
            break;
        }
    }

    @Override
    protected final void initBuyPage() {
        statLabel = "jczq";
    }

    /**
     * Clears all selected matches and recalculates the bet slip.
     */
    @Override
    protected final void initViews() {
        // Clears the shared title list that removeMatch also updates, so the choose screen and
        // this slip stay in step.
        JczqChooseActivity.selectedTitles.clear();
        // Each match's multipleHint is passed to setMinMultiple in turn, and the last one leaves
        // its value.
        for (int index = 0; index < AppConstants.listAp.size(); index++) {
            setMinMultiple(((MatchItem2) AppConstants.listAp.get(index)).multipleHint);
        }
        // The list is cleared only after the loop, because the loop reads each match's
        // multipleHint.
        AppConstants.listAp.clear();
        refreshClearanceOptions();
        resetCheckedClearances();
        calculateBets();
    }

    /**
     * 清空投注列表并刷新界面
     */
    protected final void refreshBuyList() {
        // initViews empties listAp and recounts first, so the adapter, bottom bar and buttons
        // below all redraw from an empty slip.
        initViews();
        selectAdapter.notifyDataSetChanged();
        refreshBottomView();
        updateSelectionInfo(earliestDeadline());
        updateGuoguanButtons();
        noBuyListView.setVisibility(View.VISIBLE);
    }

    /**
     * Updates the top information bar to display the number of selected matches
     * and the expiry time for the entire slip.
     * 
     * @param disableTime
     *            String representation of the earliest deadline of the selected matches.
     */
    private void updateSelectionInfo(String disableTime) {
        // With no matches, both the count and the deadline are hidden and disableTime is not
        // shown.
        if (AppConstants.listAp.size() > 0) {
            selectedMatchCountView.setVisibility(View.VISIBLE);
            selectedMatchCountView.setText(activity.getString(
                    R.string.jc_buy_selects,
                    String.valueOf(AppConstants.listAp.size())));

            deadTimeView.setVisibility(View.VISIBLE);
            deadTimeView.setText(activity.getString(R.string.jc_buy_deadtime,
                    disableTime));
        } else {
            selectedMatchCountView.setVisibility(View.GONE);
            deadTimeView.setVisibility(View.GONE);
        }
    }

    private static String earliestDeadline() {
        int matchNumber = AppConstants.listAp.size();
        long earliestTime = 0;
        for (int i = 0; i < matchNumber; i++) {
            // endTime is parsed as seconds since the epoch and later multiplied by 1000 for Date.
            // The first value seeds earliestTime, and smaller values replace it.
            long mt = Long.parseLong(((MatchItem2) AppConstants.listAp
                    .get(i)).endTime);
            if (earliestTime == 0) {
                earliestTime = mt;
            }
            if (earliestTime > mt) {
                earliestTime = mt;
            }
        }

        // With an empty list earliestTime stays 0; the formatted string is then only passed to
        // updateSelectionInfo, which hides it.
        Date earliest = new Date(earliestTime * 1000L);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm",
                Locale.SIMPLIFIED_CHINESE);
        String timestr = format.format(earliest);
        return timestr;
    }

    private void setMinMultiple(String minMutiple) {
        // The value goes into the multiple edit box as text; whatever listens to that field
        // decides the effect.
        multipleView.amountEdit.setText(minMutiple);
    }

    /**
     * Updates the Guoguan check boxes to correspond with the current number of
     * selected matches.
     */
    private void updateGuoguanButtons() {
        int size = guoguanCheckBoxes.size();

        for (int index = 0; index < size; index++) {
            // A box is enabled only when its parlay size fits the match count: with guoguanLevel
            // 3, indices 0 and 1 (2c1, 3c1) are clickable and 4c1 is not. With 0 or 1 match every
            // box is disabled.
            if (index < (guoguanLevel - 1)) {
                ((CheckBox) guoguanCheckBoxes.get(index)).setClickable(true);
                ((CheckBox) guoguanCheckBoxes.get(index))
                        .setBackgroundResource(R.drawable.selector_guoguanbg);
                ((CheckBox) guoguanCheckBoxes.get(index))
                        .setTextColor(activity.getResources().getColor(
                                R.color.txt_deep));
            } else {
                ((CheckBox) guoguanCheckBoxes.get(index)).setClickable(false);
                ((CheckBox) guoguanCheckBoxes.get(index))
                        .setBackgroundResource(R.drawable.btn_league_disable);
                ((CheckBox) guoguanCheckBoxes.get(index))
                        .setTextColor(activity.getResources().getColor(
                                R.color.txt_light));
            }
        }
    }

    private void resetCheckedClearances() {

        int size = clearanceOptions.length;
        // Allocating a new array already sets every slot to false, so any earlier checked state is
        // dropped whenever the options are rebuilt.
        checkedClearances = new boolean[size];

        for (int index = 0; index < size; index++) {
            checkedClearances[index] = false;
        }
    }

    private void refreshClearanceOptions() {

        // Takes the smaller of the match count and AppConstants.numberAh; e.g. 2 matches give
        // guoguanLevel 2 when the cap is at least 2.
        guoguanLevel = (AppConstants.listAp.size() <= AppConstants.numberAh) ? AppConstants.listAp
                .size()
                : AppConstants.numberAh;

        Vector optionsVector = new Vector();
        // With no matches the options array ends up empty, so loops over checkedClearances do
        // nothing.
        if (guoguanLevel > 0) {
            String[] oddsOptions = (String[]) AppConstants.oddsLabelMap
                    .get(String.valueOf(guoguanLevel));
            for (String odd : oddsOptions) {
                // The 单关 entry is left out of the offered options, and the check ignores case.
                if (!odd.equalsIgnoreCase("单关")) {
                    optionsVector.add(odd);
                }
            }
        }

        clearanceOptions = new String[optionsVector.size()];
        optionsVector.toArray(clearanceOptions);
    }

    /**
     * Calculates the number of bets and the minimum and maximum payouts in our
     * bet slip.
     */
    final void calculateBets() {

        // Every total is zeroed first so that unchecked options, or an empty slip, yield zeros
        // instead of stale values.
        multiplier = 0;
        baseCount = 0;

        maxPrize = 0;
        maxPrizeBase = 0;
        minPrize = 0;
        minPrizeBase = 0;
        String tmpStr = "";
        StringBuffer jcCodeMemo = new StringBuffer();
        StringBuffer gameCodeMemo = new StringBuffer();

        tmpStr = BetSlipFormatter.encodeSelectionsByType(AppConstants.listAp, "bf");
        ArrayList oddsResult = BetSlipFormatter.collectMinMaxOdds(AppConstants.listAp, "bf");
        Vector maxOdds = (Vector) oddsResult.get(0);
        Vector minOdds = (Vector) oddsResult.get(1);
        Vector allSelectedMinOdds = BetSlipFormatter.minOddsBfAllSelected(AppConstants.listAp);
        Vector selectedMinOdds = BetSlipFormatter.minSelectedOddsBf(AppConstants.listAp);

        int numAllSelected = allSelectedMinOdds.size();

        boolean allSelectedMulti = true;

        // This first pass only sets allSelectedMulti. It becomes false if any checked parlay size
        // is at most the number of entries in allSelectedMinOdds; e.g. with 2 such entries, code
        // "2" clears it.
        int size = checkedClearances.length;
        for (int index = 0; index < size; index++) {
            if (checkedClearances[index]) {
                String clearanceKey = clearanceOptions[index];
                String clearanceValue = (String) AppConstants.cacheMapAn
                        .get(clearanceKey);
                String[] guoguanArray = clearanceValue.split(",");
                for (String code : guoguanArray) {
                    if (numAllSelected >= Integer.parseInt(code)) {
                        allSelectedMulti = false;
                    }
                }
            }
        }

        for (int index = 0; index < size; index++) {
            if (checkedClearances[index]) {
                String clearanceKey = clearanceOptions[index];
                gameCodeMemo.append(clearanceKey).append(",");
                String clearanceValue = (String) AppConstants.cacheMapAn
                        .get(clearanceKey);
                String[] guoguanArray = clearanceValue.split(",");
                for (String guoguan : guoguanArray) {
                    int chuan = Integer.parseInt(guoguan);
                    // The bet count and the max prize base both add up over every parlay size of
                    // every checked clearance.
                    multiplier += BetSlipFormatter.countCombinations(tmpStr, chuan);
                    maxPrizeBase += BetSlipFormatter.sumCombinationProducts(maxOdds, chuan);
                    if (allSelectedMinOdds.size() > 0) {
                        // The sum of combination products is used only when there are enough
                        // entries in allSelectedMinOdds to fill the parlay size.
                        if (allSelectedMinOdds.size() >= chuan) {
                            double s1 = BetSlipFormatter.sumCombinationProducts(allSelectedMinOdds,
                                            chuan);
                            minPrizeBase += s1;
                        } else {
                            // When the parlay size is larger, all entries in allSelectedMinOdds
                            // are combined with (chuan − count) entries from selectedMinOdds; e.g.
                            // chuan 3 with one entry calls the second product with 2. The
                            // candidate replaces the base only if it is lower while
                            // allSelectedMulti is true, or if the base is still 0.
                            double s1 = BetSlipFormatter.minCombinationProduct(allSelectedMinOdds,
                                            allSelectedMinOdds.size());
                            double s2 = BetSlipFormatter.minCombinationProduct(selectedMinOdds,
                                            chuan - allSelectedMinOdds.size());
                            if ((s1 * s2 < minPrizeBase && allSelectedMulti)
                                    || minPrizeBase == 0) {
                                minPrizeBase = s1 * s2;
                            }
                        }
                    } else {
                        // With no entries in allSelectedMinOdds the lowest candidate over all
                        // parlay sizes is kept, and 0 means none has been set yet.
                        double s1 = BetSlipFormatter.minCombinationProduct(minOdds, chuan);
                        if (s1 < minPrizeBase || minPrizeBase == 0) {
                            minPrizeBase = s1;
                        }
                    }
                    // Each parlay size adds "<size>_1,"; sizes 2 and 3 give "2_1,3_1,", trimmed
                    // below to "2_1,3_1".
                    jcCodeMemo.append(String.valueOf(chuan) + "_1");
                    jcCodeMemo.append(",");
                }
            }
        }

        // The 10000-bet limit matches isWithinMaxBets. Over it, multiplier is reset to 0 but
        // baseCount and both prizes keep the zeros set at the top.
        if (multiplier <= 10000) {
            baseCount = multiplier * AppConstants.numberT * defaultMultiple;
            maxPrize = maxPrizeBase * defaultMultiple * AppConstants.numberT;
            minPrize = minPrizeBase * defaultMultiple * AppConstants.numberT;
            if (jcCodeMemo.length() > 0
                    && jcCodeMemo.lastIndexOf(",") == (jcCodeMemo.length() - 1)) {
                ticketCode = jcCodeMemo.substring(0, jcCodeMemo.length() - 1);
            } else {
                ticketCode = jcCodeMemo.toString();
            }
            if (gameCodeMemo.length() > 0
                    && gameCodeMemo.lastIndexOf(",") == (gameCodeMemo.length() - 1)) {
                // betType lists the checked clearance names with the trailing comma removed.
                betType = gameCodeMemo
                        .substring(0, gameCodeMemo.length() - 1);
            } else {
                // With no clearance checked, betType falls back to the clearance label string.
                betType = activity.getString(R.string.clearance);
            }
        } else {
            // Past the limit ticketCode is not reassigned and keeps its earlier value.
            multiplier = 0;
            betType =  activity.getString(R.string.clearance);
            Tools.showToast(activity, activity.getString(R.string.jz_outofmaxzhushu));
        }
    }

    public final void removeMatch(int pos) {
        MatchItem2 removedItem = (MatchItem2) AppConstants.listAp
                .get(pos);
        JczqChooseActivity.selectedTitles.remove(removedItem.title);
        setMinMultiple(removedItem.multipleHint);
        // The title and multipleHint are read above, before the item leaves the list.
        AppConstants.listAp.remove(pos);
        selectAdapter.notifyDataSetChanged();
        refreshClearanceOptions();
        resetCheckedClearances();
        // This equals the match count before removal, so a slip dropping from 4 to 3 matches
        // removes "4串1", which no longer fits.
        int listIndex = AppConstants.listAp.size() + 1;
        int size = selectedTitles.size();
        for (int index = 0; index < size; index++) {
            if (((String) selectedTitles.get(index)).equalsIgnoreCase(listIndex
                    + "串1")) {
                selectedTitles.remove(index);
                break;
            }
        }
        // Remaining titles that still appear among the rebuilt options are checked again, since
        // resetCheckedClearances cleared them all.
        for (int index = 0; index < selectedTitles.size(); index++) {
            for (int index1 = 0; index1 < clearanceOptions.length; index1++) {
                if (((String) selectedTitles.get(index))
                        .equalsIgnoreCase(clearanceOptions[index1])) {
                    checkedClearances[index1] = true;
                }
            }
        }

        updateGuoguanButtons();
        // Recounting comes after the boxes are re-checked so totals reflect the restored
        // selection.
        calculateBets();
        updateSelectionInfo(earliestDeadline());
        refreshBottomView();
        // When the last match is removed the user is alerted, the empty-list label shows and the
        // multiple field is reset to "1".
        if (AppConstants.listAp.size() <= 0) {
            Tools.showToast(activity, activity.getResources().getString(R.string.jczq_crcalarm));
            noBuyListView.setVisibility(View.VISIBLE);
            setMinMultiple("1");
        }
    }

    final void refreshBottomView() {
        // Prizes show with two decimals as "min~max", e.g. 12.5 and 300 become "12.50~300.00".
        DecimalFormat df = new DecimalFormat("0.00");
        bottomView.setTotals(String.valueOf(multiplier),
                String.valueOf(baseCount),
                new StringBuilder(String.valueOf(df.format(minPrize)))
                        .append("~").append(df.format(maxPrize)).toString());
    }

}
