/*
 * Runs the pick screen for a three-digit game. Three ten-ball check-box grids back the three zones
 * of `selection`, and the mode string in `AppData.gameTypeB` decides which grids show and how many
 * numbers a bet needs. `onCreate` builds the empty zones, the grids and the button wiring, and
 * `onResume` applies the current mode each time the screen returns. The separate check, click and
 * refresh listeners reach private state through the static helpers, with `updateBetCount` turning
 * the zones into the count and money in the bottom bar. `submitBet` copies the zones into a new
 * entry at the head of `AppData`'s cached list, clears the grids and opens `Pl3BuyActivity`.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BetEntry;
import com.tencent.QQLottery.ui.base.DigitalChooseBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.ChooseBottomView;
import com.tencent.QQLottery.view.ChooseScrollView;
import com.tencent.QQLottery.view.PeroidView;

import java.util.TreeSet;
import java.util.Vector;

/** 排列3(手机选号) */
public class Pl3ChooseActivity extends DigitalChooseBaseActivity {
    private TextView topRightText;
    /**
     * The three play-mode buttons; `selectPlayButton` restyles all of them so only the chosen one
     * looks selected.
     */
    Button directButton, comb3Button, comb6Button;
    private View leftFgView, rightFgView;// 左,右下标
    TextView areaHeadText;
    LinearLayout midLayout, geLayout;
    View lineShiView, lineGeView;
    private TextView playTipsText;

    /**
     * The working pick, with its three zones created empty in `onCreate`; `updateBetCount`,
     * `showSelectionHint` and `submitBet` read it, and `clearSelection` empties it.
     */
    BetEntry selection;

    /**
     * Check boxes of each grid in the order `bindCheckBoxes` adds them; `onBallTouch` turns a grid
     * cell into an index into this order.
     */
    private Vector headBalls = new Vector<>();
    private Vector midBalls = new Vector<>();
    private Vector tailBalls = new Vector<>();

    private TextView titleText;

    private LinearLayout headBallsLayout, midBallsLayout, tailBallsLayout;

    @Override
    protected final int getBallId(View view) {
        return R.drawable.red_ball_hint;
    }

    /** 复选框监听器 */
    private CompoundButton.OnCheckedChangeListener ballCheckListener = new Pl3ChooseCheckListener(this);

    /** 点击监听器 */
    private View.OnClickListener clickListener = new Pl3ChooseClickListener(this);

    /**
     * Maps a touch on a grid container to the check box under the finger, telling the three
     * containers apart by view id.
     */
    @Override
    protected final View onBallTouch(View view, MotionEvent event) {
        Vector boxes;// 选择的网格
        if (view.getId() == R.id.ll_headballs)
            boxes = headBalls;
        else if (view.getId() == R.id.ll_midballs)
            boxes = midBalls;
        else
            boxes = tailBalls;

        // The container is split into 5 columns and 2 rows: with width 500 and x = 230, col =
        // floor(230 / 100) = 2; with height 200 and y = 150, row = 1, so idx = 2 + 1 * 5 = 7.
        // Touches outside the bounds give an out-of-range col or row and return null.
        int col = (int) Math.floor(event.getX() / (view.getWidth() / 5));
        int row = (int) Math.floor(event.getY() / (view.getHeight() / 2));
        if (col >= 0 && col < 5 && row >= 0 && row < 2) {
            int idx = col + row * 5;
            // A grid holding fewer boxes than the touched cell's index also yields null.
            if (idx < boxes.size()) {
                return (View) boxes.get(idx);
            }
        }
        return null;
    }

    /** 设置玩法选中状态 */
    private void selectPlayButton(Button button) {
        // All three buttons are reset to their plain background and black text before the chosen
        // one is highlighted.
        directButton.setBackgroundResource(R.drawable.kp_playleftbg);
        comb3Button.setBackgroundResource(R.drawable.kp_playmiddlebg);
        comb6Button.setBackgroundResource(R.drawable.kp_playrightbg);

        directButton.setTextColor(Color.BLACK);
        comb3Button.setTextColor(Color.BLACK);
        comb6Button.setTextColor(Color.BLACK);
        button.setTextColor(Color.WHITE);

        // Besides the selected background, each mode sets which of the two underline markers shows
        // and its own tip text; an unknown id only whitens the button text.
        switch (button.getId()) {
        case R.id.btn_direct:
            leftFgView.setVisibility(View.VISIBLE);
            rightFgView.setVisibility(View.VISIBLE);
            button.setBackgroundResource(R.drawable.kp_playleft_selectbg);
            playTipsText.setText(R.string.fc3d_zx_play_tips);
            break;
        case R.id.btn_comb3:
            leftFgView.setVisibility(View.GONE);
            rightFgView.setVisibility(View.VISIBLE);
            button.setBackgroundResource(R.drawable.kp_playmiddle_selectbg);
            playTipsText.setText(R.string.fc3d_comb3_play_tips);
            break;
        case R.id.btn_comb6:
            leftFgView.setVisibility(View.VISIBLE);
            rightFgView.setVisibility(View.GONE);
            button.setBackgroundResource(R.drawable.kp_playright_selectbg);
            playTipsText.setText(R.string.fc3d_comb6_play_tips);
            break;
        default:
            break;
        }
        updateTopRightVisibility();
    }

    /** 设置十位、个位区域及分隔线的可见性和区域头文字 */
    static void setPositionAreaVisibility(Pl3ChooseActivity activity, int visibility, int headTextRes) {
        activity.midLayout.setVisibility(visibility);
        activity.geLayout.setVisibility(visibility);
        activity.lineGeView.setVisibility(visibility);
        activity.lineShiView.setVisibility(visibility);
        activity.areaHeadText.setText(headTextRes);
    }

    /**
     * Static bridge that lets the listeners reach the private `selectPlayButton`.
     */
    static void applyPlayButton(Pl3ChooseActivity activity, Button button) {
        activity.selectPlayButton(button);
    }

    /** 根据当前玩法计算注数和金额并刷新底部信息 */
    static void updateBetCount(Pl3ChooseActivity activity) {
        // `&&` binds tighter than `||`, so the count is zero when the current mode's minimum is
        // unmet. "3_2" needs all three zones non-empty, "6_2" needs at least 2 numbers in
        // `firstZone`, and "5_2" needs at least 3.
        if (AppData.gameTypeB.equalsIgnoreCase("3_2")
                && (activity.selection.firstZone.isEmpty() || activity.selection.secondZone.isEmpty()
                        || activity.selection.thirdZone.isEmpty())
                || AppData.gameTypeB.equalsIgnoreCase("6_2") && activity.selection.firstZone.size() < 2
                || AppData.gameTypeB.equalsIgnoreCase("5_2") && activity.selection.firstZone.size() < 3) {
            activity.betCount = 0L;
            activity.betMoney = 0L;
        } else {
            if (AppData.gameTypeB.equalsIgnoreCase("3_2")) {
                activity.betCount = LotteryUtils.countSelections(activity.selection, AppConstants.numberAa);
            } else if (AppData.gameTypeB.equalsIgnoreCase("6_2")) {
                activity.betCount = LotteryUtils.countSelections(activity.selection, AppConstants.numberAb);
            } else if (AppData.gameTypeB.equalsIgnoreCase("5_2")) {
                activity.betCount = LotteryUtils.countSelections(activity.selection, AppConstants.numberAc);
            }
            // Money is the count times `Constants.levelOne`; a count of 6 gives 6 × `levelOne`.
            activity.betMoney = activity.betCount * Constants.levelOne;
        }
        activity.bottomView.setTotals(activity.betCount, activity.betMoney);
    }

    /** 清空已选号码 */
    static void clearSelection(Pl3ChooseActivity activity) {
        activity.selection.firstZone.clear();
        activity.selection.secondZone.clear();
        activity.selection.thirdZone.clear();
    }

    /** 更新是否显示/列表/的区域 */
    void updateTopRightVisibility() {
        findViewById(R.id.tv_main_top_right).setVisibility((AppData.getCacheListF().size() > 0) ? View.VISIBLE : View.GONE);
    }

    /** 清理球的选择状态 */
    final void refreshBallViews() {
        clearChecks(headBalls);
        clearChecks(midBalls);
        clearChecks(tailBalls);
    }

    @Override
    protected final void showSelectionHint() {
        // In "3_2" mode the hint names the first empty zone, checking first, then second, and
        // otherwise the third.
        if (AppData.gameTypeB.equalsIgnoreCase("3_2")) {
            if (selection.firstZone.size() <= 0) {
                Tools.showToast(activity, "");
            } else if (selection.secondZone.size() <= 0) {
                Tools.showToast(activity, "请至少选择1个十位号码");
            } else {
                Tools.showToast(activity, "请至少选择1个个位号码");
            }
        } else if (AppData.gameTypeB.equalsIgnoreCase("6_2")) {
            Tools.showToast(activity, "请至少选择2个号码");
        } else if (AppData.gameTypeB.equalsIgnoreCase("5_2")) {
            Tools.showToast(activity, "请至少选择3个号码");
        }
    }

    @Override
    protected final void initViews() {
        // Clears the board, then random-picks exactly the minimum each mode needs in
        // `updateBetCount`: one ball per grid for "3_2", and 2 or 3 balls in the first grid for
        // "6_2" or "5_2".
        refreshBallViews();
        if (AppData.gameTypeB.equalsIgnoreCase("3_2")) {
            randomSelect(headBalls, 1);
            randomSelect(midBalls, 1);
            randomSelect(tailBalls, 1);
        } else if (AppData.gameTypeB.equalsIgnoreCase("6_2")) {
            randomSelect(headBalls, 2);
        } else if (AppData.gameTypeB.equalsIgnoreCase("5_2")) {
            randomSelect(headBalls, 3);
        }
    }

    @Override
    public final void submitBet() {
        BetEntry entry = new BetEntry();
        entry.firstZone = new TreeSet<>();
        entry.secondZone = new TreeSet<>();
        entry.thirdZone = new TreeSet<>();
        // Each zone is cloned, and a `TreeSet` clone is a new set, so later edits or clears of
        // `selection` do not alter the stored entry.
        entry.firstZone = (TreeSet) selection.firstZone.clone();
        entry.secondZone = (TreeSet) selection.secondZone.clone();
        entry.thirdZone = (TreeSet) selection.thirdZone.clone();
        // New entries go to index 0, so the newest pick is first in the cached list.
        AppData.getCacheListF().add(0, entry);
        // The board is unticked before the buy screen opens, so it is empty when this screen is
        // seen again.
        refreshBallViews();
        launchActivity(Pl3BuyActivity.class);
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
        setContentView(R.layout.fc3d_choose_view);
        showShakeTips();

        // The zones exist before any grid or listener is bound, so nothing reads a null zone.
        selection = new BetEntry();
        selection.firstZone = new TreeSet<>();
        selection.secondZone = new TreeSet<>();
        selection.thirdZone = new TreeSet<>();

        // 创建球视图并添加到对应的容器
        bindCheckBoxes(headBalls, 1, 10, "0", "cb_blue", ballCheckListener);
        // Each grid gets its own consecutive argument range (1–10, 11–20, 21–30), keeping the
        // three grids' boxes separate.
        bindCheckBoxes(midBalls, 11, 20, "0", "cb_blue", ballCheckListener);
        bindCheckBoxes(tailBalls, 21, 30, "0", "cb_blue", ballCheckListener);

        // 内容滚动视图
        scrollView = (ChooseScrollView) findViewById(R.id.sv_choose);
        // 顶部标题文字
        titleText = (TextView) findViewById(R.id.tv_main_top);
        titleText.setText(R.string.title_pl3_choose);
        playTipsText = (TextView) findViewById(R.id.tv_play_tips);
        directButton = (Button) findViewById(R.id.btn_direct);
        directButton.setOnClickListener(clickListener);
        // White text here matches the direct mode that `onResume` selects for "3_2".
        directButton.setTextColor(Color.WHITE);
        comb3Button = (Button) findViewById(R.id.btn_comb3);
        comb3Button.setOnClickListener(clickListener);
        comb6Button = (Button) findViewById(R.id.btn_comb6);
        comb6Button.setOnClickListener(clickListener);
        topRightText = (TextView) findViewById(R.id.tv_main_top_right);
        topRightText.setText(R.string.loty_list);
        topRightText.setOnClickListener(clickListener);
        updateTopRightVisibility();
        headBallsLayout = (LinearLayout) findViewById(R.id.ll_headballs);
        midBallsLayout = (LinearLayout) findViewById(R.id.ll_midballs);
        tailBallsLayout = (LinearLayout) findViewById(R.id.ll_tailballs);
        // All three containers share one touch listener; `onBallTouch` works out which grid was
        // touched from the view id.
        headBallsLayout.setOnTouchListener(touchListener);
        midBallsLayout.setOnTouchListener(touchListener);
        tailBallsLayout.setOnTouchListener(touchListener);
        // 十位、个位区域及分隔线
        midLayout = (LinearLayout) findViewById(R.id.fc_midll);
        geLayout = (LinearLayout) findViewById(R.id.fc_gell);
        lineShiView = findViewById(R.id.fc_line_shi);
        lineGeView = findViewById(R.id.fc_line_ge);

        // 区域头文字
        areaHeadText = (TextView) findViewById(R.id.fc_areaHead);

        // 玩法按钮下标
        leftFgView = (ImageView) findViewById(R.id.kp_playfg_left);
        rightFgView = (ImageView) findViewById(R.id.kp_playfg_right);

        // 当前期次
        periodView = (PeroidView) findViewById(R.id.lott_peroid);
        periodView.loadPeriod("", uiHandler);

        // 投注信息
        bottomView = (ChooseBottomView) findViewById(R.id.choosebottom);
        bottomView.init();
        // Submit clicks go through the shared click listener, as do the play buttons and the list
        // link.
        bottomView.submitButton.setOnClickListener(clickListener);

        ((Button) findViewById(R.id.btn_rand)).setOnClickListener(new Pl3ChooseRefreshListener(this));
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the mode, play button and list link follow
        // `AppData` as it is now.
        super.onResume();
        updateTopRightVisibility();
        if (AppData.gameTypeB.equalsIgnoreCase("3_2")) {
            selectPlayButton(directButton);
            midLayout.setVisibility(View.VISIBLE);
            geLayout.setVisibility(View.VISIBLE);
            lineGeView.setVisibility(View.VISIBLE);
            lineShiView.setVisibility(View.VISIBLE);
        } else if (AppData.gameTypeB.equalsIgnoreCase("6_2")) {
            selectPlayButton(comb3Button);
            // "6_2" uses INVISIBLE, which keeps the tens and units space in the layout, while
            // "5_2" below uses GONE, which removes it.
            midLayout.setVisibility(View.INVISIBLE);
            geLayout.setVisibility(View.INVISIBLE);
            lineGeView.setVisibility(View.INVISIBLE);
            lineShiView.setVisibility(View.INVISIBLE);
        } else if (AppData.gameTypeB.equalsIgnoreCase("5_2")) {
            selectPlayButton(comb6Button);
            midLayout.setVisibility(View.GONE);
            geLayout.setVisibility(View.GONE);
            lineGeView.setVisibility(View.GONE);
            lineShiView.setVisibility(View.GONE);
        }
    }

}
