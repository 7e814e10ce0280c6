/*
 * Runs the pick screen for a five-position game. Five ten-ball grids (wan, qian, bai, shi, ge)
 * feed the groups of the `BallGroupWin` in `selection`. `updateBetCount` prices a bet only when
 * `hasAllSelections` finds every group non-empty, and `showSelectionHint` names the first empty
 * one. `submitBet` copies the groups into a new line at the front of `AppData.listP`, which
 * `Pl5BuyActivity` lists, then clears the grids. `onResume` shows the list link only while that
 * list has lines.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.betting.MixComboCounter;
import com.tencent.QQLottery.model.BallGroupWin;
import com.tencent.QQLottery.ui.base.DigitalChooseBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.ChooseBottomView;
import com.tencent.QQLottery.view.ChooseScrollView;
import com.tencent.QQLottery.view.PeroidView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;
import java.util.Vector;

/** 排列5(手机选号) */
public class Pl5ChooseActivity extends DigitalChooseBaseActivity {

    private TextView topRightText;

    /**
     * Check boxes of each grid in the order `bindCheckBoxes` adds them; `onBallTouch` indexes them
     * by grid cell.
     */
    private Vector wanBalls = new Vector<>();
    private Vector qianBalls = new Vector<>();
    private Vector baiBalls = new Vector<>();
    private Vector shiBalls = new Vector<>();
    private Vector geBalls = new Vector<>();
    /**
     * The working pick; its `groups` list holds one `TreeSet` per position, checked in order by
     * `hasAllSelections` and `showSelectionHint`.
     */
    BallGroupWin selection = new BallGroupWin();

    private TextView titleText;

    private LinearLayout wanLayout, qianLayout, baiLayout, shiLayout, geLayout;

    @Override
    protected final int getBallId(View view) {
        return R.drawable.red_ball_hint;
    }

    /** 复选框监听器 */
    private CompoundButton.OnCheckedChangeListener ballCheckListener = new Pl5ChooseCheckListener(this);

    /** 点击监听器 */
    private View.OnClickListener clickListener = new Pl5ChooseClickListener(this);

    /**
     * Maps a touch on one of the five containers to the check box under it; an unrecognized id
     * falls through to the units grid.
     */
    @Override
    protected final View onBallTouch(View view, MotionEvent event) {
        Vector boxes;// 选择的网格
        switch (view.getId()) {
        case R.id.ll_wanballs:
            boxes = wanBalls;
            break;
        case R.id.ll_qianballs:
            boxes = qianBalls;
            break;
        case R.id.ll_baiballs:
            boxes = baiBalls;
            break;
        case R.id.ll_shiballs:
            boxes = shiBalls;
            break;
        case R.id.ll_geballs:
        default:
            boxes = geBalls;
            break;
        }

        // Five columns by two rows: in a 500 × 200 container a touch at (430, 40) gives col 4 and
        // row 0, so idx = 4. Out-of-range cells and indexes past the grid size return null.
        int col = (int) Math.floor(event.getX() / (view.getWidth() / 5));
        int row = (int) Math.floor(event.getY() / (view.getHeight() / 2));
        if (col >= 0 && col < 5 && row >= 0 && row < 2) {
            int idx = col + row * 5;
            if (idx < boxes.size()) {
                return (View) boxes.get(idx);
            }
        }
        return null;
    }

    /** 计算注数和金额并刷新底部信息 */
    static void updateBetCount(Pl5ChooseActivity activity) {
        // The count is left at zero until every position has a number, since a single empty group
        // would make the line unbuyable.
        if (activity.hasAllSelections()) {
            activity.betCount = MixComboCounter.countCombinations(activity.selection);
            activity.betMoney = activity.betCount * Constants.levelOne;
        } else {
            activity.betCount = 0L;
            activity.betMoney = 0L;
        }
        activity.bottomView.setTotals(activity.betCount, activity.betMoney);
    }

    /** 是否已选择完该玩法所需的所有号码 */
    final boolean hasAllSelections() {
        // Returns false at the first empty group; a selection with no groups at all counts as
        // complete.
        for (TreeSet p : (ArrayList<TreeSet>) selection.groups) {
            if (p.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** 清理球的选择状态 */
    private void refreshBallViews() {
        clearChecks(wanBalls);
        clearChecks(qianBalls);
        clearChecks(baiBalls);
        clearChecks(shiBalls);
        clearChecks(geBalls);
    }

    @Override
    protected final void showSelectionHint() {
        // Checks groups 0 to 3 in order and otherwise names the last, so `selection` must hold at
        // least four groups or `get` throws.
        if (((TreeSet) selection.groups.get(0)).size() <= 0) {
            Tools.showToast(activity, "");
        } else if (((TreeSet) selection.groups.get(1)).size() <= 0) {
            Tools.showToast(activity, "");
        } else if (((TreeSet) selection.groups.get(2)).size() <= 0) {
            Tools.showToast(activity, "");
        } else if (((TreeSet) selection.groups.get(3)).size() <= 0) {
            Tools.showToast(activity, "请至少选择1个十位号码");
        } else {
            Tools.showToast(activity, "请至少选择1个个位号码");
        }
    }

    @Override
    protected final void initViews() {
        // Clears the board, then ticks one random ball in each grid, one pick per position.
        refreshBallViews();
        randomSelect(wanBalls, 1);
        randomSelect(qianBalls, 1);
        randomSelect(baiBalls, 1);
        randomSelect(shiBalls, 1);
        randomSelect(geBalls, 1);
    }

    @Override
    public final void submitBet() {
        BallGroupWin line = new BallGroupWin();

        // Copies each group with `addAll` into the new line's own sets, so later changes to
        // `selection` do not reach `listP`. This needs the new line to have at least as many
        // groups as `selection`.
        for (int i = 0; i < selection.groups.size(); i++) {
            ((TreeSet) line.groups.get(i)).addAll((Collection) selection.groups.get(i));
        }

        // Inserted at index 0, matching the buy screen, which also puts its newest line first.
        AppData.listP.add(0, line);
        refreshBallViews();

        launchActivity(Pl5BuyActivity.class);
    }

    @Override
    protected final void setGameCode() {
        statLabel = "";
    }

    /*
     * ***************** for Activity ******************
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl5_choose_view);
        showShakeTips();

        // 内容滚动视图
        scrollView = (ChooseScrollView) findViewById(R.id.sv_choose);

        // 绑定球模板数据
        bindCheckBoxes(wanBalls, 1, 10, "0", "cb_blue", ballCheckListener);
        // Each grid gets its own consecutive argument range (1–10 up to 41–50), keeping the five
        // grids' boxes separate.
        bindCheckBoxes(qianBalls, 11, 20, "0", "cb_blue", ballCheckListener);
        bindCheckBoxes(baiBalls, 21, 30, "0", "cb_blue", ballCheckListener);
        bindCheckBoxes(shiBalls, 31, 40, "0", "cb_blue", ballCheckListener);
        bindCheckBoxes(geBalls, 41, 50, "0", "cb_blue", ballCheckListener);

        // 顶部标题文字
        titleText = (TextView) findViewById(R.id.tv_main_top);
        titleText.setText(R.string.title_pl5_choose);
        topRightText = (TextView) findViewById(R.id.tv_main_top_right);
        topRightText.setText(R.string.loty_list);
        topRightText.setOnClickListener(clickListener);

        // 绑定球网格容器
        wanLayout = (LinearLayout) findViewById(R.id.ll_wanballs);
        qianLayout = (LinearLayout) findViewById(R.id.ll_qianballs);
        baiLayout = (LinearLayout) findViewById(R.id.ll_baiballs);
        shiLayout = (LinearLayout) findViewById(R.id.ll_shiballs);
        geLayout = (LinearLayout) findViewById(R.id.ll_geballs);
        // One shared touch listener serves all five containers; `onBallTouch` tells them apart by
        // view id.
        wanLayout.setOnTouchListener(touchListener);
        qianLayout.setOnTouchListener(touchListener);
        baiLayout.setOnTouchListener(touchListener);
        shiLayout.setOnTouchListener(touchListener);
        geLayout.setOnTouchListener(touchListener);

        // 当前期次
        periodView = (PeroidView) findViewById(R.id.lott_peroid);
        periodView.loadPeriod("", uiHandler);

        // 投注信息
        bottomView = (ChooseBottomView) findViewById(R.id.choosebottom);
        bottomView.init();
        bottomView.submitButton.setOnClickListener(clickListener);

        ((Button) findViewById(R.id.btn_rand)).setOnClickListener(new Pl5ChooseRefreshListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, because the buy screen can clear `listP` while this screen is
        // hidden.
        if (AppData.listP.size() > 0) {
            findViewById(R.id.tv_main_top_right).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_main_top_right).setVisibility(View.GONE);
        }
    }

}
