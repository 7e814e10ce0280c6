/*
 * Lets the user pick pass types for the matches already chosen into AppConstants.listAp, and shows
 * the bet count, cost and prize range for that choice. refreshPassLevels works out how many
 * matches a parlay may span and fills playTypes, initCheckedPlays then sizes checkedPlays to
 * match, and recalcBetAmount sums combinations over the checked types into multiplier, baseCount,
 * ticketCode and betType for updateTotalView to display. Selections live in the static
 * AppConstants.listAp. The pass-type-to-leg-count map AppConstants.cacheMapAn is filled in
 * onCreate. Removing one match or clearing all repeats that rebuild sequence, and onBuyStart
 * serialises the selections and starts HhBuyTask.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class JczqHhBuyActivity extends SportsBuyBaseActivity {
    private CheckBox gg6c1Box;
    private CheckBox gg5c1Box;
    private CheckBox gg4c1Box;
    private CheckBox gg8c1Box;
    private CheckBox gg7c1Box;
    private CheckBox gg3c1Box;
    private CheckBox gg2c1Box;
    private final int playTypeCount = 1;
    /**
     * Pass-type labels offered for the current selection, rebuilt by refreshPassLevels; each index
     * lines up with checkedPlays.
     */
    String[] playTypes;
    /**
     * One flag per playTypes entry; it must be reallocated by initCheckedPlays whenever playTypes
     * is rebuilt, or the two arrays differ in length.
     */
    boolean[] checkedPlays;
    /**
     * Smaller of the selected match count and the cap found in refreshPassLevels;
     * refreshGgCheckBoxes enables the first maxSelectCount - 1 boxes.
     */
    private int maxSelectCount;
    String[] spfResults;
    String[] rqspfResults;
    String[] bqspfResults;
    String[] zjqResults;
    String[] bfResults;
    /**
     * Names of the pass types the user has ticked, kept across rebuilds so removeMatch can restore
     * checkedPlays by name.
     */
    ArrayList selectedPlays = new ArrayList();
    private ListView selectListView;
    private TextView selectedCountText;
    private TextView deadlineText;
    /**
     * Pass-type check boxes in the order they are added in onCreate; refreshGgCheckBoxes enables
     * or disables them by that index.
     */
    private ArrayList ggCheckBoxes = new ArrayList();
    private String betDate = "";
    LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    HhResultAdapter selectedAdapter;
    double maxPrize, minPerUnit, minPrize, maxPerUnit;
    private TextView noBuyListText;

    Handler activityHandler = new MultipleInputHandler(this);

    /**
     * Handed to multipleView.init in onCreate, so input from the multiple view is delivered
     * through this handler.
     */
    private Handler multipleHandler = new HhBuyHandler(this);

    /**
     * 过关方式选中状态变化，超过最大注数时取消选中
     */
    static void onPassTypeChecked(JczqHhBuyActivity buyActivity, CompoundButton button, int index,
            boolean isChecked) {
        // The flag is set before counting so the total already includes the type just toggled.
        buyActivity.checkedPlays[index] = isChecked;
        String shortCode = BetSlipFormatter.encodeSelections(AppConstants.listAp);
        int playLen = buyActivity.checkedPlays.length;
        int count = 0;
        for (int i = 0; i < playLen; i++) {
            if (buyActivity.checkedPlays[i]) {
                String playType = buyActivity.playTypes[i];
                // Each checked type maps to comma-separated leg counts, and every leg count adds
                // its own combination count for the encoded selection.
                String[] vs = ((String) AppConstants.cacheMapAn.get(playType)).split(",");
                for (String value : vs) {
                    count = BetSlipFormatter.countCombinations(shortCode, Integer.parseInt(value)) + count;
                }
            }
        }
        boolean withinLimit;
        // Uses the same 10000-bet ceiling as recalcBetAmount, so a box is never left ticked past
        // the limit the totals would reject.
        if (count <= 10000) {
            withinLimit = true;
        } else {
            Tools.showToast(buyActivity.activity,
                    buyActivity.activity.getString(R.string.jz_outofmaxzhushu));
            withinLimit = false;
        }
        // Only a new tick is rolled back; an untick always goes through, because removing a type
        // can only lower the count.
        if (!withinLimit && isChecked) {
            buyActivity.checkedPlays[index] = false;
            button.setChecked(false);
        } else {
            buyActivity.checkedPlays[index] = isChecked;
            String playType = buyActivity.playTypes[index];
            // Membership is toggled, not set from isChecked, so selectedPlays stays in step with
            // one call per state change of the box.
            if (buyActivity.selectedPlays.contains(playType)) {
                buyActivity.selectedPlays.remove(playType);
            } else {
                buyActivity.selectedPlays.add(playType);
            }
            // Totals are recomputed before the bottom view is redrawn, so the display reads the
            // fresh multiplier and baseCount.
            buyActivity.recalcBetAmount();
            buyActivity.updateTotalView();
        }
    }

    static void applyMultipleText(JczqHhBuyActivity buyActivity, String text) {
        buyActivity.setMultipleText(text);
    }

    /**
     * Stops at the first set flag; an empty array returns false.
     */
    static boolean hasChecked(boolean[] checks) {
        boolean checked = false;
        int len = checks.length;
        for (int i = 0; i < len; i++) {
            if (checks[i]) {
                checked = true;
                break;
            }
        }
        return checked;
    }

    /**
     * 把所选项全部置为未选
     */
    static void clearBooleans(boolean[] checks) {
        for (int i = 0; i < checks.length; i++) {
            checks[i] = false;
        }
    }

    /**
     * 倍数变化后重新计算金额
     */
    static void refreshAmounts(JczqHhBuyActivity buyActivity) {
        // Rescales from the existing multiplier without recounting combinations. For example,
        // multiplier 3 and defaultMultiple 2 give baseCount = 6 * AppConstants.numberT.
        buyActivity.baseCount = buyActivity.multiplier * AppConstants.numberT * buyActivity.defaultMultiple;
        buyActivity.maxPrize = buyActivity.minPerUnit * buyActivity.defaultMultiple * AppConstants.numberT;
        buyActivity.minPrize = buyActivity.maxPerUnit * buyActivity.defaultMultiple * AppConstants.numberT;
        buyActivity.updateTotalView();
    }

    static void showDeleteItemDialog(JczqHhBuyActivity buyActivity, int index) {
        // Confirming hands the row index to DialogRemoveListener; cancelling does nothing further.
        new AlertDialog.Builder(buyActivity.activity).setTitle(R.string.jczq_delconfirm_title)
                .setMessage(R.string.jczq_delitem_con)
                .setPositiveButton(R.string.dialog_confirm, new DialogRemoveListener(buyActivity, index))
                .setNegativeButton(R.string.dialog_cancel, new DialogNoOpListener(buyActivity)).show();
    }

    static void showDeleteAllDialog(JczqHhBuyActivity buyActivity) {
        new AlertDialog.Builder(buyActivity.activity).setTitle(R.string.jczq_delconfirm_title)
                .setMessage(R.string.jczq_delconfirm_con)
                .setPositiveButton(R.string.dialog_confirm, new DeleteAllConfirmListener(buyActivity))
                .setNegativeButton(R.string.dialog_cancel, new DialogNoOpListener(buyActivity)).show();
    }

    /**
     * initViews empties the selection and zeroes the totals first, so the list, totals, deadline
     * and boxes below all show the empty state.
     */
    protected final void refreshAll() {
        initViews();
        selectedAdapter.notifyDataSetChanged();
        updateTotalView();
        updateSelectInfo(getEarliestDeadline());
        refreshGgCheckBoxes();
        noBuyListText.setVisibility(View.VISIBLE);
    }

    /**
     * 更新选择界面的参数信息
     *
     * @param deadline
     *            截止日期
     */
    private void updateSelectInfo(String deadline) {
        // With no matches both labels are hidden instead of showing a count of zero and a
        // deadline.
        if (AppConstants.listAp.size() > 0 ) {
            selectedCountText.setVisibility(View.VISIBLE);
            selectedCountText.setText(activity.getString(R.string.jc_buy_selects, String.valueOf(AppConstants.listAp.size())));
            deadlineText.setVisibility(View.VISIBLE);
            deadlineText.setText(activity.getString(R.string.jc_buy_deadtime, deadline));
        } else {
            selectedCountText.setVisibility(View.GONE);
            deadlineText.setVisibility(View.GONE);
        }

    }

    private void setMultipleText(String text) {
        multipleView.amountEdit.setText(text);
    }

    private void refreshGgCheckBoxes() {
        int len = ggCheckBoxes.size();
        for (int i = 0; i < len; i++) {
            // Box i is usable only while i < maxSelectCount - 1. For example, with 3 matches boxes
            // 0 and 1 are enabled and the rest are greyed out and unclickable.
            if (i < maxSelectCount - 1) {
                ((CheckBox) ggCheckBoxes.get(i)).setClickable(true);
                ((CheckBox) ggCheckBoxes.get(i)).setBackgroundResource(R.drawable.selector_guoguanbg);
                ((CheckBox) ggCheckBoxes.get(i)).setTextColor(activity.getResources().getColor(R.color.txt_deep));
            } else {
                ((CheckBox) ggCheckBoxes.get(i)).setClickable(false);
                ((CheckBox) ggCheckBoxes.get(i)).setBackgroundResource(R.drawable.btn_league_disable);
                ((CheckBox) ggCheckBoxes.get(i)).setTextColor(activity.getResources().getColor(R.color.txt_light));
            }
        }
    }

    private void initCheckedPlays() {
        int len = playTypes.length;
        // A fresh array already holds false; the loop makes that explicit and drops every previous
        // tick.
        checkedPlays = new boolean[len];
        for (int i = 0; i < len; i++) {
            checkedPlays[i] = false;
        }
    }

    /**
     * 根据所选玩法计算最大过关场次数，并生成可选的过关方式
     *
     */
    private void refreshPassLevels() {
        // Starts from the numberAf cap; the selections in each match may replace it as the loop
        // runs.
        int maxMatchNumber = AppConstants.numberAf; // 设定最大场次数
        int len = AppConstants.listAp.size();
        for (int i = 0; i < len; i++) {
            MatchItem2 info = (MatchItem2) AppConstants.listAp.get(i);
            boolean[] spfSelects = info.spfSelected;
            boolean hasPassSpf = false;
            for (int j = 0; j < spfSelects.length; j++) {
                // The first match with any spf or bf selection fixes the cap and ends the scan; a
                // zjq selection sets numberAj but the scan goes on, so a later match can still
                // override it.
                if (spfSelects[j]) {
                    maxMatchNumber = AppConstants.numberAf;
                    hasPassSpf = true;
                    break;
                }
            }
            if (hasPassSpf) {
                break;
            }
            // rqspf and bqspf selections are not examined, so they never change the cap.
            boolean[] bfSelects = info.bfSelected;
            boolean hasPassBf = false;
            for (int j = 0; j < bfSelects.length; j++) {
                if (bfSelects[j]) {
                    maxMatchNumber = AppConstants.numberAh;
                    hasPassBf = true;
                    break;
                }
            }
            if (hasPassBf) {
                break;
            }
            boolean[] zjqSelects = info.zjqSelected;
            for (int j = 0; j < zjqSelects.length; j++) {
                if (zjqSelects[j]) {
                    maxMatchNumber = AppConstants.numberAj;
                    break;
                }
            }
        }
        // For example, 5 matches with a cap of 4 give maxSelectCount 4, and 3 matches with the
        // same cap give 3.
        this.maxSelectCount = AppConstants.listAp.size() <= maxMatchNumber ? AppConstants.listAp.size() : maxMatchNumber;
        Vector tempVector = new Vector();
        if (maxSelectCount > 0) {
            // Labels are looked up by the count as a string, and the single-match label 单关 is
            // dropped so only parlay types are offered; with no matches playTypes ends up empty.
            String[] passes = (String[]) AppConstants.oddsLabelMap.get(String.valueOf(maxSelectCount));
            int pLen = passes.length;
            for (int i = 0; i < pLen; i++) {
                if (!passes[i].equalsIgnoreCase("单关")) {
                    tempVector.add(passes[i]);
                }
            }
        }
        playTypes = new String[tempVector.size()];
        tempVector.toArray(playTypes);
    }

    /**
     * 重新计算投注总额
     *
     */
    final void recalcBetAmount() {
        // All totals are reset first, so every call recomputes from scratch rather than adding to
        // earlier values.
        multiplier = 0;
        baseCount = 0;
        maxPrize = 0;
        minPerUnit = 0;
        minPrize = 0;
        maxPerUnit = 0;
        String shortCode = BetSlipFormatter.encodeSelections(AppConstants.listAp);
        StringBuffer playNames = new StringBuffer();
        StringBuffer playCodes = new StringBuffer();
        int playLen = checkedPlays.length;
        for (int i = 0; i < playLen; i++) {
            if (checkedPlays[i]) {
                String playType = playTypes[i];
                playNames.append(playType);
                playNames.append(",");
                String v = (String) AppConstants.cacheMapAn.get(playType);
                String[] vs = v.split(",");
                // For example, if a type maps to "2,3", two combination counts are added and
                // playCodes gains "2_1,3_1,".
                for (int j = 0; j < vs.length; j++) {
                    int tempValue = Integer.parseInt(vs[j]);
                    multiplier += BetSlipFormatter.countCombinations(shortCode, tempValue);
                    playCodes.append(tempValue + "_1");
                    playCodes.append(",");

                }
            }
        }
        // Totals and codes are kept only at 10000 bets or fewer.
        if (multiplier <= 10000) {
            baseCount = multiplier * AppConstants.numberT * defaultMultiple;
            maxPrize = minPerUnit * defaultMultiple * AppConstants.numberT;
            minPrize = maxPerUnit * defaultMultiple * AppConstants.numberT;
            // Removes the trailing comma left by the loop; an empty buffer yields an empty
            // ticketCode.
            if (playCodes.length() > 0 && playCodes.lastIndexOf(",") == (playCodes.length() - 1)) {
                ticketCode = playCodes.substring(0, playCodes.length() - 1);
            } else {
                ticketCode = playCodes.toString();
            }
            // When no type is checked, betType falls back to the generic clearance string.
            if (playNames.length() > 0 && playNames.lastIndexOf(",") == (playNames.length() - 1)) {
                betType = playNames.substring(0, playNames.length() - 1);
            } else {
                betType = activity.getString(R.string.clearance);
            }
        } else // 计算的注数大于10000
        {
            // Over the limit the count is zeroed, baseCount stays at its reset value of 0, and
            // ticketCode is not reassigned in this branch.
            multiplier = 0;
            betType = activity.getString(R.string.clearance);
            Tools.showToast(activity, activity.getString(R.string.jz_outofmaxzhushu));
        }
    }

    /**
     *
     * 更新底部的注数和金额
     *
     */
    final void updateTotalView() {
        // The count and money are shown as plain numbers, and the prize range as "min~max" with
        // two decimals.
        DecimalFormat format = new DecimalFormat("0.00");
        String strZhu = String.valueOf(multiplier);
        String strMoney = String.valueOf(baseCount);
        bottomView.setTotals(strZhu, strMoney, format.format(minPrize) + "~" + format.format(maxPrize));
    }

    private AdapterView.OnItemLongClickListener itemLongClickListener = new ItemLongClickListener3(this);

    /**
     *
     * 获取所选比赛中最早的截止时间
     *
     * @return 最早的截止时间
     */
    private static String getEarliestDeadline() {
        int len = AppConstants.listAp.size();
        long time = 0;
        long minTime = 0;
        String date = "";
        for (int i = 0; i < len; i++) {
            MatchItem2 matchItem = (MatchItem2) AppConstants.listAp.get(i);
            // endTime is parsed as seconds since the epoch; it is multiplied by 1000 below for
            // Date.
            minTime = Long.parseLong(matchItem.endTime);
            // The first parsed value seeds the minimum, and each later smaller value replaces it;
            // with an empty list time stays 0.
            if (time == 0) {
                time = minTime;
            }
            if (time > minTime) {
                time = minTime;
            }
        }
        Date dates = new Date(time * 1000);
        // Formats as month-day hour:minute with a fixed Chinese locale in the device's default
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);
        date = sdf.format(dates);
        return date;
    }

    // 初始化数据为零
    @Override
    protected final void initViews() {
        // Each match's flags are reset on the object itself before the list drops it, and the
        // chooser's selectedTitles is cleared to match.
        JczqChooseActivity.selectedTitles.clear();
        for (int i = 0; i < AppConstants.listAp.size(); i++) {
            clearBooleans(((MatchItem2) AppConstants.listAp.get(i)).spfSelected);
            clearBooleans(((MatchItem2) AppConstants.listAp.get(i)).bfSelected);
            clearBooleans(((MatchItem2) AppConstants.listAp.get(i)).zjqSelected);
            clearBooleans(((MatchItem2) AppConstants.listAp.get(i)).rqspfSelected);
            clearBooleans(((MatchItem2) AppConstants.listAp.get(i)).bqspfSelected);
        }
        AppConstants.listAp.clear();
        // Order matters: pass levels first, then checkedPlays sized to the new playTypes, then
        // totals that index both arrays.
        refreshPassLevels();
        initCheckedPlays();
        recalcBetAmount();
    }

    /**
     * 移除比赛
     *
     * @param index
     */
    public final void removeMatch(int index) {
        // index must be a valid position in listAp.
        MatchItem2 info = (MatchItem2) AppConstants.listAp.get(index);
        JczqChooseActivity.selectedTitles.remove(info.title);
        clearBooleans(info.spfSelected);
        clearBooleans(info.bfSelected);
        clearBooleans(info.zjqSelected);
        clearBooleans(info.rqspfSelected);
        clearBooleans(info.bqspfSelected);
        AppConstants.listAp.remove(index);
        selectedAdapter.notifyDataSetChanged();
        refreshPassLevels();
        initCheckedPlays();
        // 重新计算选中的过关方式
        int tempCount = AppConstants.listAp.size() + 1;
        for (int i = 0; i < selectedPlays.size(); i++) {
            String name = (String) selectedPlays.get(i);
            if (name.equalsIgnoreCase(tempCount + "串1")) {
                selectedPlays.remove(i);
                break;
            }
        }

        // Survivors are ticked again only where their name still appears in the rebuilt playTypes.
        for (int i = 0; i < selectedPlays.size(); i++) {
            String name = (String) selectedPlays.get(i);
            for (int j = 0; j < playTypes.length; j++) {
                if (name.equalsIgnoreCase(playTypes[j])) {
                    checkedPlays[j] = true;
                }
            }
        }
        refreshGgCheckBoxes();
        recalcBetAmount();
        updateSelectInfo(getEarliestDeadline());
        updateTotalView();
        // Once the last match is gone, the user is warned, the empty-list notice is shown and the
        // multiple goes back to 1.
        if(AppConstants.listAp.size()<= 0){
        	Tools.showToast(activity,(String)activity.getResources().getString(R.string.jczq_crcalarm));
            noBuyListText.setVisibility(View.VISIBLE);
            setMultipleText("1");
        }
    }

    @Override
    protected final void initBuyPage() {
    	statLabel = "jczq";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jczq_buy_view_hh);
        // Stored once and sent as the sixth parameter of HhBuyTask in onBuyStart.
        betDate = LotteryUtils.randomAppName();
        bqspfResults = getResources().getStringArray(R.array.jz_bqspf_result_array);
        zjqResults = getResources().getStringArray(R.array.jz_zjq_result_array);
        bfResults = getResources().getStringArray(R.array.jz_bf_result_array);
        spfResults = getResources().getStringArray(R.array.jz_spf_result_array);
        rqspfResults = getResources().getStringArray(R.array.jz_rqspf_result_array);
        // Safe before cacheMapAn is filled, because building pass levels reads only listAp and
        // oddsLabelMap.
        refreshPassLevels();
        initCheckedPlays();
        String[] clearanceNames = getResources().getStringArray(R.array.clearanceNames);
        String[] clearanceValues = getResources().getStringArray(R.array.clearanceValues);
        int clearLen = clearanceNames.length;
        // The loop starts at 1, so the first name/value pair is never put in the map.
        for (int i = 1; i < clearLen; i++) {
            AppConstants.cacheMapAn.put(clearanceNames[i], clearanceValues[i]);
        }
        selectListView = (ListView) findViewById(R.id.jczq_selectLV);
        selectedAdapter = new HhResultAdapter(this, this);
        selectListView.setAdapter(selectedAdapter);
        selectListView.setOnItemLongClickListener(itemLongClickListener);
        multipleView = (MultipleNewView) findViewById(R.id.multiple_view);
        multipleView.init(multipleHandler, "jczq");
        agreeView = (UserAgreeView) findViewById(R.id.useragree_view);
        agreeView.init(activity);
        bottomView = (BuyBottomOfSportsView) findViewById(R.id.buy_bottom_sportsview);
        // Shows the zeroed totals before any pass type is chosen.
        updateTotalView();
        balanceView = (BalanceView) findViewById(R.id.balance_view);
        gg2c1Box = (CheckBox) findViewById(R.id.btn_gg_2c1);
        gg3c1Box = (CheckBox) findViewById(R.id.btn_gg_3c1);
        gg4c1Box = (CheckBox) findViewById(R.id.btn_gg_4c1);
        gg5c1Box = (CheckBox) findViewById(R.id.btn_gg_5c1);
        gg6c1Box = (CheckBox) findViewById(R.id.btn_gg_6c1);
        gg7c1Box = (CheckBox) findViewById(R.id.btn_gg_7c1);
        gg8c1Box = (CheckBox) findViewById(R.id.btn_gg_8c1);
        selectedCountText = (TextView) findViewById(R.id.selectedmatchs);
        deadlineText = (TextView) findViewById(R.id.tv_deadtime);
        noBuyListText = (TextView) findViewById(R.id.tv_jc_nobuylist);
        ResizeLayout rootLayout = (ResizeLayout) findViewById(R.id.parentlayout);
        rootLayout.setOnResizeListener(new HhBuyCallback(this));
        updateSelectInfo(getEarliestDeadline());
        gg2c1Box.setOnCheckedChangeListener(new HhPlayCheckListenerZero(this));
        gg3c1Box.setOnCheckedChangeListener(new HhPlayCheckListenerOne(this));
        gg4c1Box.setOnCheckedChangeListener(new HhPlayCheckListenerTwo(this));
        gg5c1Box.setOnCheckedChangeListener(new HhPlayCheckListenerThree(this));
        gg6c1Box.setOnCheckedChangeListener(new HhPlayCheckListenerFour(this));
        gg7c1Box.setOnCheckedChangeListener(new HhPlayCheckListenerFive(this));
        gg8c1Box.setOnCheckedChangeListener(new HhPlayCheckListenerSix(this));

        bottomView.confirmButton.setOnClickListener(new BetSubmitClickListener(this));
        bottomView.clearButton.setOnClickListener(new ShowListClickListener(this));
        // The add order must follow the two-leg to eight-leg sequence, because refreshGgCheckBoxes
        // enables boxes by position.
        ggCheckBoxes.add(gg2c1Box);
        ggCheckBoxes.add(gg3c1Box);
        ggCheckBoxes.add(gg4c1Box);
        ggCheckBoxes.add(gg5c1Box);
        ggCheckBoxes.add(gg6c1Box);
        ggCheckBoxes.add(gg7c1Box);
        ggCheckBoxes.add(gg8c1Box);
        refreshGgCheckBoxes();
    }

    @Override
    protected final void onBuyStart() {
        // After an earlier error the bet is not resubmitted; the user is told to check the betting
        // record for a network delay.
        if (errorShown) {
            Tools.showToast(activity, "网络延时，请查看投注记录是否投注成功");
        } else {
            String[] bqspfs = getResources().getStringArray(R.array.jz_bqspf_betcode_array);
            String[] bfs = getResources().getStringArray(R.array.jz_bf_betcode_array);
            String[] jqs = getResources().getStringArray(R.array.jz_zjq_betcode_array);
            String[] spfs = getResources().getStringArray(R.array.jz_spf_betcode_array);
            // The four code tables are passed in a different order from the one they are loaded
            // in; the first five results become the task's first five parameters.
            ArrayList<String> codeList = BetSlipFormatter.buildAllBetDetails(AppConstants.listAp, spfs, bfs, bqspfs, jqs);
            // The parameters go in this order: the five detail strings, the bet date, the
            // multiple, the bet count, the fixed play code "f_hhgg_f", and the ticket code.
            new HhBuyTask(this, (byte) 0).execute(new String[] { codeList.get(0), codeList.get(1), codeList.get(2),
                    codeList.get(3), codeList.get(4), betDate, String.valueOf(defaultMultiple), String.valueOf(multiplier), "f_hhgg_f",
            		ticketCode });
        }
    }

    /**
     * 处理返回结果，确认后提交投注
     * @param requestCode request code
     * @param resultCode result code
     * @param data data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
        // RESULT_OK submits only for request code 11; result code 1001 submits whatever the
        // request code was.
        case RESULT_OK:
            switch (requestCode) {
            case 11:
                onBuyStart();
                break;

            default:
                break;
            }
            break;
        case 1001:
            onBuyStart();
            break;
        default:
            break;
        }
    }

}
