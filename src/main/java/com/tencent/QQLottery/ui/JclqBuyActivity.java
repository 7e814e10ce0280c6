/*
 * Shows the basketball bet list built from the shared Constants.selectedMatches, lets the user
 * tick "N串1" pass-type boxes, and works out the bet count, cost and prize range. loadPlayTypes
 * derives the pass-type names from the match count, resetSelection sizes selected[] to match them,
 * calculateTotals turns the ticked types into counts, odds and a ticket code, and updateBottomView
 * shows the result. These steps must run in that order, because selected[] and playTypes are read
 * as parallel arrays. Match state is shared with JclqChooseActivity through its static
 * selectedKeys, selectedIds and playType, so deleting or clearing here also changes what the
 * chooser shows. submitOrder packs the computed fields into a BuyTask.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.calc.DxfBetCalc;
import com.tencent.QQLottery.calc.ThreeBetCalc;
import com.tencent.QQLottery.model.MatchItem3;
import com.tencent.QQLottery.ui.base.SportsBuyBaseActivity;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomOfSportsView;
import com.tencent.QQLottery.view.MultipleNewView;
import com.tencent.QQLottery.view.UserAgreeView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/**
 * 竞彩篮球投注界面
 */
public class JclqBuyActivity extends SportsBuyBaseActivity {
    final private int multipleUnit = 1;

    // 已选过关方式
    ArrayList selectedItems = new ArrayList();

    // 控件
    private TextView titleView;

    private TextView selectedMatchsView;

    private TextView deadtimeView;

    private ListView selectListView;

    private CheckBox gg2c1Box;

    private CheckBox gg3c1Box;

    private CheckBox gg4c1Box;

    private CheckBox gg5c1Box;

    private CheckBox gg6c1Box;

    private CheckBox gg7c1Box;

    private CheckBox gg8c1Box;

    // 过关方式按钮列表
    private ArrayList guoguanBoxes = new ArrayList();

    /**
     * Match count capped at Constants.maxSelectCount; box i in guoguanBoxes stands for (i+2)串1, so
     * only boxes below maxGuoguan-1 are usable.
     */
    private int maxGuoguan;

    // 选中状态
    boolean selected[];

    /**
     * Pass-type names for the current match count with 单关 removed; index-aligned with selected[].
     */
    String playTypes[];

    /**
     * Shown as the "min~max" prize range in the bottom view.
     */
    double minPrize, maxPrize;

    /**
     * oddsSum adds the highest-odds product of every combination; minOdds is the smallest
     * combination product, with 0 meaning none found yet.
     */
    double oddsSum, minOdds;

    /**
     * Replaced in onCreate by LotteryUtil.randomAppId and sent as one of the BuyTask keys.
     */
    private String userId = "";

    // 更新投注页面视图
    private Handler multipleHandler = new JclqBuyHandler(this);

    /**
     * Attached to the selected-match list in onCreate.
     */
    private AdapterView.OnItemLongClickListener itemLongClickListener = new ItemLongClickListener(
            this);

    /**
     * Must be notified after Constants.selectedMatches changes, as in deleteItem and initViews.
     */
    ResultAdapter adapter;

    /**
     * Made visible once no match is left in the list.
     */
    TextView noBuyListView;

    /**
     * 按当前倍数重新计算金额与奖金并更新底部信息
     */
    static void updateAmounts(JclqBuyActivity activity) {
        // Recomputes money figures from the existing multiplier and odds without recounting
        // combinations. For example, 4 bets at multiple 5 give baseCount 20 × minSelectCount.
        activity.baseCount = activity.multiplier * Constants.minSelectCount
                * activity.defaultMultiple;
        activity.maxPrize = activity.oddsSum * activity.defaultMultiple
                * Constants.minSelectCount;
        activity.minPrize = activity.minOdds * activity.defaultMultiple
                * Constants.minSelectCount;
        activity.updateBottomView();
    }

    /**
     * 切换过关方式的选中状态
     */
    static void togglePassType(JclqBuyActivity activity, String passType) {
        // The value is a String, so remove(Object) drops the first equal entry rather than
        // treating it as an index.
        if (activity.selectedItems.contains(passType)) {
            activity.selectedItems.remove(passType);
        } else {
            activity.selectedItems.add(passType);
        }
    }

    /**
     * 删除单场比赛前的确认框
     */
    static void showDeleteItemDialog(JclqBuyActivity activity, int position) {
        // The confirm button passes the row position on to RemoveItemDialogListener.
        new AlertDialog.Builder(activity.context)
                .setTitle(R.string.jczq_delconfirm_title)
                .setMessage(R.string.jczq_delitem_con)
                .setPositiveButton(R.string.dialog_confirm,
                        new RemoveItemDialogListener(activity, position))
                .setNegativeButton(R.string.dialog_cancel,
                        new CancelDialogListener(activity)).show();
    }

    /**
     * 删除单场比赛并恢复仍可用的过关方式
     */
    static void deleteItem(JclqBuyActivity activity, int position) {
        MatchItem3 item = (MatchItem3) Constants.selectedMatches.get(position);
        // Drops the playId from both chooser vectors so the match no longer shows as chosen there.
        JclqChooseActivity.selectedKeys.remove(item.playId);
        JclqChooseActivity.selectedIds.remove(item.playId);
        // Clears both options on the MatchItem3 object itself, since the chooser list may still
        // display the same instance.
        item.selected[0] = false;
        item.selected[1] = false;
        Constants.selectedMatches.remove(position);
        activity.adapter.notifyDataSetChanged();
        // The match count has changed, so pass types are rebuilt and selected[] is reallocated to
        // the new length before the old ticks are restored.
        activity.loadPlayTypes();
        activity.resetSelection();
        // 删除后原有场次数对应的串关已不可用
        int passCount = Constants.selectedMatches.size() + 1;
        for (int i = 0; i < activity.selectedItems.size(); i++) {
            if (((String) activity.selectedItems.get(i))
                    .equalsIgnoreCase(passCount + "串1")) {
                activity.selectedItems.remove(i);
                break;
            }
        }
        // Re-marks the surviving pass types in the fresh selected[]. Names missing from the new
        // playTypes match no index and are simply not marked.
        for (int i = 0; i < activity.selectedItems.size(); i++) {
            for (int t = 0; t < activity.playTypes.length; t++) {
                if (((String) activity.selectedItems.get(i))
                        .equalsIgnoreCase(activity.playTypes[t])) {
                    activity.selected[t] = true;
                }
            }
        }
        activity.calculateTotals();
        activity.updateBottomView();
        activity.updateGuoguanButtons();
        activity.updateSelectionViews();
        // When the list becomes empty, a toast is shown and the empty placeholder appears.
        if (Constants.selectedMatches.size() <= 0) {
            CommonUtil.showToast(activity.context, activity.context
                    .getResources().getString(R.string.jczq_crcalarm));
            activity.noBuyListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新已选场次信息
     */
    final void updateSelectionViews() {
        // Shows how many matches are selected and the earliest deadline among them, or hides both
        // views when none are selected.
        if (Constants.selectedMatches.size() > 0) {
            selectedMatchsView.setVisibility(View.VISIBLE);
            selectedMatchsView.setText(context.getString(
                    R.string.jc_buy_selects, String
                            .valueOf(Constants.selectedMatches.size())));

            deadtimeView.setVisibility(View.VISIBLE);
            // 判断最早的截止时间并显示
            long deadline = 0;
            for (int i = 0; i < Constants.selectedMatches.size(); i++) {
                // deadtime
                long m = Long.parseLong(((MatchItem3) Constants.selectedMatches
                        .get(i)).compoundTime);
                // 0 acts as an unset marker, so the first match seeds the minimum. For example,
                // times 1700, 1500 and 1600 end at 1500.
                if (deadline == 0) {
                    deadline = m;
                }
                if (deadline > m) {
                    deadline = m;
                }
            }
            Date d = new Date(deadline * 1000);
            // Formats the time as month-day hour:minute in the Simplified Chinese locale.
            SimpleDateFormat dateformat = new SimpleDateFormat("MM-dd HH:mm",
                    Locale.SIMPLIFIED_CHINESE);
            String dead = dateformat.format(d);
            deadtimeView.setText(context.getString(R.string.jc_buy_deadtime,
                    dead));
        } else {
            selectedMatchsView.setVisibility(View.GONE);
            deadtimeView.setVisibility(View.GONE);
        }
    }

    /**
     * 检查所选过关方式的总注数是否超出上限
     */
    static boolean checkBetCountLimit(JclqBuyActivity activity) {
        // Runs the same bet count as calculateTotals without changing any fields, so it can be
        // checked before acting.
        String selectedMatchFlag = DxfBetCalc
                .toFlagString(Constants.selectedMatches);
        int len = activity.selected.length;
        int count = 0;
        for (int i = 0; i < len; i++) {
            if (activity.selected[i]) {
                String ss = activity.playTypes[i];
                // Each ticked pass type must have an entry in levelCache, which onCreate fills;
                // the value is a comma list of levels, each counted separately.
                String[] levs = ((String) Constants.levelCache.get(ss))
                        .split(",");
                for (String level : levs) {
                    count = DxfBetCalc.countCombos(selectedMatchFlag,
                            Integer.parseInt(level)) + count;
                }
            }
        }
        boolean withinLimit;
        // Uses the same 20000-bet limit as calculateTotals; above it, a toast is shown and false
        // is returned.
        if (count <= 20000) {
            withinLimit = true;
        } else {
            CommonUtil.showToast(activity.context, activity.context
                    .getString(R.string.outofmaxzhushu));
            withinLimit = false;
        }
        return withinLimit;
    }

    /**
     * 更新过关按钮效果 更新方式：调用updateGuoguanButtons
     */
    final void updateGuoguanButtons() {
        // Relies on guoguanBoxes holding 2串1 to 8串1 in order. For example, 3 matches give
        // maxGuoguan 3, which enables 2串1 and 3串1; 0 or 1 match disables every box. Checked states
        // are left untouched.
        int len = guoguanBoxes.size();
        for (int i = 0; i < len; i++) {
            if (i < maxGuoguan - 1) {
                ((CheckBox) guoguanBoxes.get(i)).setClickable(true);
                ((CheckBox) guoguanBoxes.get(i))
                        .setBackgroundResource(R.drawable.selector_guoguanbg);
                ((CheckBox) guoguanBoxes.get(i)).setTextColor(context
                        .getResources().getColor(R.color.txt_deep));
            } else {
                ((CheckBox) guoguanBoxes.get(i)).setClickable(false);
                ((CheckBox) guoguanBoxes.get(i))
                        .setBackgroundResource(R.drawable.btn_league_disable);
                ((CheckBox) guoguanBoxes.get(i)).setTextColor(context
                        .getResources().getColor(R.color.txt_light));
            }
        }
    }

    /**
     * 重置玩法的选中状态 更新方式：调用resetSelection方法
     */
    final void resetSelection() {
        final int len = playTypes.length;
        // A new array is allocated because playTypes may have changed length. This must run after
        // loadPlayTypes.
        selected = new boolean[len];
        for (int i = 0; i < len; i++) {
            selected[i] = false;
        }
    }

    /**
     * 加载过关方式，单关不可选
     */
    final void loadPlayTypes() {
        // Example: 10 matches with a larger maxSelectCount give 10; otherwise the cap applies.
        maxGuoguan = Constants.selectedMatches.size() <= Constants.maxSelectCount ? Constants.selectedMatches
                .size()
                : Constants.maxSelectCount;
        Vector typeVec = new Vector();
        if (maxGuoguan > 0) {
            // Constants.playNames is keyed by the count as a string. With 0 matches the lookup is
            // skipped and playTypes ends up empty.
            String[] nameArray = (String[]) Constants.playNames
                    .get(String.valueOf(maxGuoguan));
            for (String name : nameArray) {
                if (!name.equalsIgnoreCase("单关")) {
                    typeVec.add(name);
                }
            }
        }
        playTypes = new String[typeVec.size()];
        typeVec.toArray(playTypes);
    }

    /**
     * 当投注选择有变化时，调用该方法去计算一遍总注数，总花费，最高奖，最低奖 更新方式：调用calculateTotals方法
     */
    final void calculateTotals() {
        // Accumulators are zeroed because every call recomputes from scratch; minOdds returns to
        // its unset value of 0.
        multiplier = 0;
        baseCount = 0;
        maxPrize = 0;
        oddsSum = 0;
        minOdds = 0;
        // 将已选赛事转换成字符串格式
        String selectedMatchFlag = DxfBetCalc
                .toFlagString(Constants.selectedMatches);
        // 已经选择的赛事列表
        ArrayList value = Constants.selectedMatches;
        // 每场所选选项中的最高赔率，用来计算奖金
        Vector spCache = new Vector();

        int valLen = value.size();
        for (int i = 0; i < valLen; i++) {
            // Keeps the highest odds among the ticked options of each match. For example, win 1.80
            // and loss 2.10 both ticked give 2.10; nothing ticked gives 0. winSp and lossSp must
            // parse as doubles.
            Double max = 0d;
            MatchItem3 item = (MatchItem3) value.get(i);
            if (item.selected[0] && max < Double.parseDouble(item.winSp)) {
                max = Double.parseDouble(item.winSp);
            }
            if (item.selected[1]
                    && max < Double.parseDouble(item.lossSp)) {
                max = Double.parseDouble(item.lossSp);
            }
            spCache.add(max);
        }

        // Per-match odds for the minimum-prize calculation, built separately from spCache.
        Vector value1 = DxfBetCalc.toDoubleVector(Constants.selectedMatches);
        // 已选玩法的过关数，非单关
        StringBuffer sbTypes = new StringBuffer();
        StringBuffer sbLevel = new StringBuffer();
        // 计算注数、奖金
        final int levelCount = selected.length;
        for (int i = 0; i < levelCount; i++) {
            if (selected[i]) {
                String ss = playTypes[i];
                sbTypes.append(ss).append(",");
                // A levelCache value such as "2,3" makes one pass type count both 2-match and
                // 3-match combinations.
                String[] levs = ((String) Constants.levelCache.get(ss))
                        .split(",");
                for (String level : levs) {
                    int currentLevel = Integer.parseInt(level);
                    multiplier += DxfBetCalc.countCombos(selectedMatchFlag,
                            currentLevel);

                    // Adds the sum of products of the per-match highest odds over every
                    // combination of currentLevel matches, which forms the maximum prize.
                    oddsSum += DxfBetCalc.sumProducts(spCache, currentLevel);
                    double op = ThreeBetCalc.minProduct(value1, currentLevel);
                    // Keeps the lowest combination product across all levels and types; 0 counts
                    // as unset, so the first value always replaces it.
                    if (op < minOdds || minOdds == 0) {
                        minOdds = op;
                    }
                    // Each level adds a "level_1" entry. For example, levels 2 and 3 build
                    // "2_1,3_1," before the trailing comma is cut below.
                    sbLevel.append(currentLevel + "_1").append(",");
                }
            }
        }
        // Amounts, ticket code and bet type are only set while the bet count stays within 20000.
        if (multiplier <= 20000) {
            baseCount = multiplier * Constants.minSelectCount * defaultMultiple;
            maxPrize = oddsSum * defaultMultiple * Constants.minSelectCount;
            minPrize = minOdds * defaultMultiple * Constants.minSelectCount;
            // 设置投注代码
            if ((sbLevel.length() > 0)
                    && (sbLevel.lastIndexOf(",") == (sbLevel.length() - 1))) {
                // Removes the trailing comma left by the append loop.
                ticketCode = sbLevel.substring(0, sbLevel.length() - 1);
            } else {
                ticketCode = sbLevel.toString();
            }
            // 设置过关方式
            if ((sbTypes.length() > 0)
                    && (sbTypes.lastIndexOf(",") == (sbTypes.length() - 1))) {
                betType = sbTypes.substring(0, sbTypes.length() - 1);
            } else {
                // When no pass type is ticked, the bet type falls back to the clearance label.
                betType = context.getString(R.string.clearance);
            }
        } else {
            // Over the limit, the bet count is zeroed and the bet type reset; ticketCode keeps its
            // previous value.
            multiplier = 0;
            minPrize = 0;
            betType = context.getString(R.string.clearance);
            CommonUtil.showToast(context, context
                    .getString(R.string.outofmaxzhushu));
        }
    }

    /**
     * 更新底部信息 更新方式：调用updateBottomView方法
     */
    final void updateBottomView() {
        // Two decimals. For example, prizes 3.6 and 12.5 display as "3.60~12.50".
        final DecimalFormat df = new DecimalFormat("0.00");
        bottomView.setTotals(String.valueOf(multiplier), String
                .valueOf(baseCount), new StringBuilder(String
                .valueOf(df.format(minPrize))).append("~").append(
                df.format(maxPrize)).toString());
    }

    /**
     * 购买彩票 更新方式：调用submitOrder方法
     */
    final void submitOrder() {
        // The first five entries of the built list go into keys, so it must hold at least five
        // items.
        final ArrayList cloneList = DxfBetCalc.buildBetFields(
                Constants.selectedMatches, JclqChooseActivity.playType);
        // The key order is five bet fields, userId, multiple, bet count, then the template for the
        // current playType.
        final String[] keys = { (String) cloneList.get(0),
                (String) cloneList.get(1), (String) cloneList.get(2),
                (String) cloneList.get(3), (String) cloneList.get(4),
                userId, String.valueOf(defaultMultiple),
                String.valueOf(multiplier),
                (String) Constants.typeToTemplate.get(JclqChooseActivity.playType)};
        final BuyTask task = new BuyTask(this, (byte) 0);
        task.execute(keys);
    }

    /**
     * 清空全部已选场次前的确认框
     */
    static void showClearAllDialog(JclqBuyActivity activity) {
        new AlertDialog.Builder(activity.context)
                .setTitle(R.string.jczq_delconfirm_title)
                .setMessage(R.string.jczq_delconfirm_con)
                .setPositiveButton(R.string.dialog_confirm,
                        new ConfirmDialogListener(activity))
                .setNegativeButton(R.string.dialog_cancel,
                        new DismissDialogListener(activity)).show();
    }

    @Override
    protected final void initViews() {
        // Clears every shared selection, including the option flags on each match object, then
        // reruns the onCreate pipeline on an empty list.
        JclqChooseActivity.selectedKeys.clear();
        JclqChooseActivity.selectedIds.clear();
        for (int k = 0; k < Constants.selectedMatches.size(); k++) {
            ((MatchItem3) Constants.selectedMatches.get(k)).selected[0] = false;
            ((MatchItem3) Constants.selectedMatches.get(k)).selected[1] = false;
        }
        Constants.selectedMatches.clear();
        adapter.notifyDataSetChanged();

        // The order matters: playTypes, then selected[], then totals, then views.
        loadPlayTypes();
        resetSelection();
        calculateTotals();
        updateBottomView();
        updateSelectionViews();
        updateGuoguanButtons();
        noBuyListView.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void initBuyPage() {
        // Label used by the base class, shared with JclqChooseActivity.
        statLabel = "jclq";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 11 submits the order; every other result is ignored.
        switch (resultCode) {
        case RESULT_OK: {
            switch (requestCode) {
            case 11: {
                submitOrder();
                break;
            }
            default:
                break;
            }
            break;
        }
        default:
            break;
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jclq_buy);
        userId = LotteryUtil.randomAppId();

        // playTypes and selected[] are set before the views exist; calculateTotals is not run
        // here.
        loadPlayTypes();

        resetSelection();

        // 读取过关信息放入缓存
        String clearanceNames[] = getResources().getStringArray(
                R.array.clearanceNames);
        String clearanceValues[] = getResources().getStringArray(
                R.array.clearanceValues);
        int len = clearanceNames.length;
        // Starts at 1, so index 0 of both arrays is skipped; the two arrays are paired by index.
        for (int i = 1; i < len; i++) {
            Constants.levelCache.put(clearanceNames[i], clearanceValues[i]);
        }
        titleView = (TextView) findViewById(R.id.jclqbuylist_title);
        selectListView = (ListView) findViewById(R.id.jclq_selectLV);
        adapter = new ResultAdapter(this, this);
        selectListView.setAdapter(adapter);
        selectListView.setOnItemLongClickListener(itemLongClickListener);
        multipleView = (MultipleNewView) findViewById(R.id.multiple_view);

        multipleView.init(multipleHandler, "jclq");

        agreeView = (UserAgreeView) findViewById(R.id.useragree_view);
        agreeView.init(context);
        bottomView = (BuyBottomOfSportsView) findViewById(R.id.buy_bottom_sportsview);

        balanceView = (BalanceView) findViewById(R.id.balance_view);

        gg2c1Box = (CheckBox) findViewById(R.id.btn_gg_2c1);
        gg3c1Box = (CheckBox) findViewById(R.id.btn_gg_3c1);
        gg4c1Box = (CheckBox) findViewById(R.id.btn_gg_4c1);
        gg5c1Box = (CheckBox) findViewById(R.id.btn_gg_5c1);
        gg6c1Box = (CheckBox) findViewById(R.id.btn_gg_6c1);
        gg7c1Box = (CheckBox) findViewById(R.id.btn_gg_7c1);
        gg8c1Box = (CheckBox) findViewById(R.id.btn_gg_8c1);

        selectedMatchsView = (TextView) findViewById(R.id.selectedmatchs);
        deadtimeView = (TextView) findViewById(R.id.tv_deadtime);
        noBuyListView = (TextView) findViewById(R.id.tv_jc_nobuylist);

        // Shows the count and deadline for matches carried over from the chooser.
        updateSelectionViews();

        // 设置播放类型标题
        if (JclqChooseActivity.playType.equalsIgnoreCase("dxf")) {
            titleView.setText(context.getString(R.string.jclq_chooseTitle)
                    + "·"
                    + context.getResources().getString(R.string.jclq_dxf));
        } else if (JclqChooseActivity.playType.equalsIgnoreCase("rfsf")) {
            titleView.setText(context.getString(R.string.jclq_chooseTitle)
                    + "·"
                    + context.getResources().getString(R.string.jclq_rfsf));
        } else {
            titleView.setText(context.getString(R.string.jclq_chooseTitle)
                    + "·"
                    + context.getResources().getString(R.string.jclq_sf));
        }

        // Each box has its own listener instance bound to this activity.
        gg2c1Box.setOnCheckedChangeListener(new OptionToggleListener0(this));
        gg3c1Box.setOnCheckedChangeListener(new OptionToggleListener1(this));
        gg4c1Box.setOnCheckedChangeListener(new OptionToggleListener2(this));
        gg5c1Box.setOnCheckedChangeListener(new OptionToggleListener3(this));
        gg6c1Box.setOnCheckedChangeListener(new OptionToggleListener4(this));
        gg7c1Box.setOnCheckedChangeListener(new OptionToggleListener5(this));
        gg8c1Box.setOnCheckedChangeListener(new OptionToggleListener6(this));

        bottomView.confirmButton.setOnClickListener(new BuyButtonClickListener(
                this));

        bottomView.clearButton.setOnClickListener(new BuyListClickListener(
                this));

        // The order 2串1 to 8串1 must match the index rule in updateGuoguanButtons.
        guoguanBoxes.add(gg2c1Box);
        guoguanBoxes.add(gg3c1Box);
        guoguanBoxes.add(gg4c1Box);
        guoguanBoxes.add(gg5c1Box);
        guoguanBoxes.add(gg6c1Box);
        guoguanBoxes.add(gg7c1Box);
        guoguanBoxes.add(gg8c1Box);

        updateGuoguanButtons();
    }
}
