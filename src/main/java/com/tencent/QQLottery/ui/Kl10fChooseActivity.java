/*
 * Number-picking screen for three plays (R2, R3, R5) over 20 ball checkboxes, with random picks,
 * miss values per ball and an issue deadline countdown. Picks collect in currentTicket; submitting
 * copies them to the head of the shared AppData play list and opens Kl10fBuyActivity. onCreate
 * looks up the 20 balls and miss labels by generated ids, selects R5 by default and requests issue
 * info. Switching play clears every pick, and updateBetInfo turns the pick count into C(n, k) bets
 * times Constants.levelOne. The state field (1 while resumed, 3 after stop) together with
 * firstLoad decides whether issue-refresh toasts appear.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.calc.Combinations;
import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.model.BetLine;
import com.tencent.QQLottery.ui.base.FastLottyChooseBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.view.ChooseBottomView;
import com.tencent.QQLottery.view.ChooseScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.TreeSet;
import java.util.Vector;

import org.json.JSONObject;

/*
 * 玩法包括：任选二、三、五
 */
public class Kl10fChooseActivity extends FastLottyChooseBaseActivity {

	private TextView titleView;
	private Button listButton;        // 投注列表
    private TextView lotyTipsView;    // 期号截止提示文本
    private Button refreshButton;     // 重试按钮
    /**
     * Prefix text for the countdown, built from the issue in detail.url; null until a usable
     * detail is seen.
     */
    private String deadlineText;

	private ImageView leftPlayFg;     // "任选"左标尺,用于高亮
    private ImageView rightPlayFg;    // "任选"右标尺,用于高亮

    private Button rx2Button;          // 任选二
    private Button rx3Button;          // 任选三
    private Button rx5Button;          // 任选五

    /**
     * Holds the picks being edited; its numbers are cleared on each play switch and after each
     * submit.
     */
    BetLine currentTicket; // 当前打开在窗口上的那一注
    /**
     * The 20 ball CheckBoxes in order 01 to 20, so index i is ball i + 1; onBallTouch relies on
     * this order.
     */
    private Vector ballBoxes = new Vector();
    /**
     * Miss-value labels in the same order as ballBoxes.
     */
    private Vector missViews = new Vector();

    private TextView playTipsView;

    /**
     * 0 before the first resume, 1 while resumed, 3 after stop.
     */
    private int state = 0;
    /**
     * Keeps the first successful load from toasting that the issue was updated.
     */
    private boolean firstLoad = true;

    private LinearLayout ballsLayout;

    /*
     * 获取期号中
     */
    String loadingText = "正在获取期号...";

    private CompoundButton.OnCheckedChangeListener checkListener = new Kl10fChooseCheckListener(this);
    private View.OnClickListener clickListener = new Kl10fChooseClickListener(this);

    /*
     * 高亮当前被点击了的"任选"按钮
     */
    private void highlightPlayButton(Button button) {
    // 切换按钮背景
        rx2Button.setBackgroundResource(R.drawable.kp_playleftbg);
        // All three buttons are first reset to their unselected look, so only the clicked one ends
        // up highlighted.
        rx3Button.setBackgroundResource(R.drawable.kp_playmiddlebg);
        rx5Button.setBackgroundResource(R.drawable.kp_playrightbg);

        rx2Button.setTextColor(Color.BLACK);
        rx3Button.setTextColor(Color.BLACK);
        rx5Button.setTextColor(Color.BLACK);
        button.setTextColor(Color.WHITE);

        // Indicator mapping: R2 hides the left one and shows the right, R3 hides both, R5 shows
        // the left and hides the right.
        switch (button.getId()) {
        case R.id.btn_rx2:
        	leftPlayFg.setBackgroundResource(R.drawable.kp_playfg_invisit);
        	rightPlayFg.setBackgroundResource(R.drawable.kp_playfg);
            button.setBackgroundResource(R.drawable.kp_playleft_selectbg);
        	break;

        case R.id.btn_rx3:
            leftPlayFg.setBackgroundResource(R.drawable.kp_playfg_invisit);
        	rightPlayFg.setBackgroundResource(R.drawable.kp_playfg_invisit);
            button.setBackgroundResource(R.drawable.kp_playmiddle_selectbg);
            break;

        case R.id.btn_rx5:
            leftPlayFg.setBackgroundResource(R.drawable.kp_playfg);
            rightPlayFg.setBackgroundResource(R.drawable.kp_playfg_invisit);
            button.setBackgroundResource(R.drawable.kp_playright_selectbg);
            break;
        }
    }

    /*
     * 供监听器切换玩法
     */
    static void switchPlay(Kl10fChooseActivity activity, String type) {
        // Static entry point so the listener classes can switch play without calling the private
        // setPlayType.
        activity.setPlayType(type);
    }

    /*
     * 设置当前所选玩法的提示标签
     */
    private void setPlayType(String type) {
        // The play is global, so this also changes what Kl10fBuyActivity reads; picks are dropped
        // because the pick-count rule differs by play.
        AppData.currentPlay = type;
        clearChecks(ballBoxes);
        currentTicket.numbers.clear();
        updateListButton(); // 更新投注列表按钮显示

        // 根据玩法切换文字显示
        if (type.equals("R2")) {
            highlightPlayButton(rx2Button);
            playTipsView.setText(R.string.kl10f_play_rx2_tips);
        } else if (type.equalsIgnoreCase("R3")) {
            highlightPlayButton(rx3Button);
            playTipsView.setText(R.string.kl10f_play_rx3_tips);
        } else if (type.equalsIgnoreCase("R5")) {
            highlightPlayButton(rx5Button);
            playTipsView.setText(R.string.kl10f_play_rx5_tips);
        }
    }

    /*
     * 选择"任选二"玩法数据节点
     */
    private static JSONObject getRx2Json(JsonDetail detail) {
        // Miss values always come from the R2 node under key "1", whatever play is selected; the
        // result is null when the json has no R2 key.
        return (detail.json.has("R2")) ? detail.json.optJSONObject("R2").optJSONObject("1") : null;
    }

    /*
     * 根据当前选号计算注数与金额并刷新底部显示
     */
    static void updateBetInfo(Kl10fChooseActivity activity) {
        // Below the play's minimum the count and money are zero; otherwise, for example, R5 with 6
        // picks gives C(6,5) = 6 bets and 6 × levelOne money, and a negative count is replaced by
        // 0.
        long minCount = 0L;
        if (!activity.hasMinRx2() && !activity.hasMinRx3() && !activity.hasMinRx5()) {
            activity.betCount = 0L;
            activity.betMoney = 0L;
        } else {
            if (isRx2()) {
                activity.betCount = Combinations.choose(activity.currentTicket.numbers.size(), 2);
            } else if (isRx3()) {
                activity.betCount = Combinations.choose(activity.currentTicket.numbers.size(), 3);
            } else if (isRx5()) {
                activity.betCount = Combinations.choose(activity.currentTicket.numbers.size(), 5);
            }
            activity.betCount = activity.betCount >= 0L ? activity.betCount : minCount;
            activity.betMoney = activity.betCount * Constants.levelOne;
        }
        activity.bottomView.setTotals(activity.betCount, activity.betMoney);
    }

    /*
     * 刷新列表按钮显示
     */
    private void updateListButton() {
    	// The list button appears only while the shared play list has at least one line.
    	listButton.setVisibility((AppData.getPlayList().size() > 0) ? View.VISIBLE : View.GONE);
    }

    /*
     * 是否为任选二
     */
    static boolean isRx2() {
    	return AppData.currentPlay.equalsIgnoreCase("R2");
    }

    /*
     * 是否为任选三
     */
    static boolean isRx3() {
    	return AppData.currentPlay.equalsIgnoreCase("R3");
    }

    /*
     * 是否为任选五
     */
    static boolean isRx5() {
    	return AppData.currentPlay.equalsIgnoreCase("R5");
    }

    /*
     * 投注玩法最小选择球数检测
     */
    final boolean hasMinRx2() {
    	// Each hasMin check is true only for the current play, so at most one of the three can
    	// hold.
    	return isRx2() && currentTicket.numbers.size() >= 2;
    }

    final boolean hasMinRx3() {
    	return isRx3() && currentTicket.numbers.size() >= 3;
    }

    final boolean hasMinRx5() {
    	return isRx5() && currentTicket.numbers.size() >= 5;
    }

    /*
     * 快乐十分为红色号码球
     * 获取当前选号球对应的背景图片
     */
    @Override
    protected final int getBallId(View view) {
        // Every ball uses the same red hint drawable.
        return R.drawable.red_ball_hint;
    }

    /*
     * 根据触摸位置返回对应的号码球View对象
     */
    @Override
    protected final View onBallTouch(View ballContainer, MotionEvent e) {
        // Balls form a 5-column by 4-row grid; width 500 gives ballWidth 100 (integer division
        // happens before the float), so x = 250 in the second row gives i = 2, j = 1, index 7,
        // which is ball 08.
        Vector list = this.ballBoxes;
        int ballsPerLine = 5;

        float x = e.getX();
        float y = e.getY();
        float ballWidth = ballContainer.getWidth() / ballsPerLine;
        float ballHeight = ballContainer.getHeight() / 4;
        int i = (int) Math.floor(x / ballWidth);
        int j = (int) Math.floor(y / ballHeight);

        // Touches outside the grid return null.
        if (i < 0 || i >= ballsPerLine) {
            return null;
        }

        if (j < 0 || j >= 4) {
            return null;
        }

        int index = i + j * ballsPerLine;
        // Guards against a box list shorter than the 20 grid cells.
        if (index < this.ballBoxes.size()) {
            return (View) list.get(index);
        }

        return null;
    }

    /*
     * 随机选号
     */
    @Override
    protected final void initViews() {
        // Existing picks are cleared first so the random pick replaces them rather than adding to
        // them.
        clearChecks(ballBoxes);

        if (isRx2()) {
        	randomSelect(ballBoxes, 2);
        } else if (isRx3()) {
        	randomSelect(ballBoxes, 3);
        } else if (isRx5()) {
        	randomSelect(ballBoxes, 5);
        }
    }

    /*
     * 倒计时变化时更新期号截止提示
     */
    @Override
    protected final void onNumberChanged(int number) {
        // The prefix is built lazily; without usable issue info the tip is left as it is.
        if (deadlineText == null) {
            JsonDetail detail = lotteryDataManager.getInfo();
            if (!JsonDetail.isUsable(detail)) {
                return;
            }

            deadlineText = deadlineTextOf(detail);
        }

        // A countdown of zero or less leaves the tip text unchanged.
        if (number > 0) {
        	lotyTipsView.setTextColor(Color.BLACK);

            SpannableStringBuilder builder = new SpannableStringBuilder(deadlineText);
            builder.append(formatTime((long) number));

            lotyTipsView.setText(builder);
        }
    }

    /** The tip before the countdown, for a usable detail whose url holds the issue. */
    private static String deadlineTextOf(JsonDetail detail) {
        // The issue is url from index 4 onward, so "abcd0912" gives "距第0912期投注截止："; a url of 4
        // characters or fewer gives the error text.
        return detail.url.length() > 4 ? "距第" + detail.url.substring(4) + "期投注截止：" : "期号错误";
    }

    /*
     * 重写/实现基类的方法
     */
    @Override
    protected final void onDataLoaded(JsonDetail detail) {
        // On failure the fail text and retry button show, plus a toast of the header code when one
        // exists.
        if (!JsonDetail.isUsable(detail)) { // 获取期号失败
            lotyTipsView.setText(R.string.get_loty_fail);
            refreshButton.setVisibility(View.VISIBLE);
            if (detail != null && detail.header != null) {
                CommonUtil.showToast(activity, detail.header.code);
            }
        } else {
            deadlineText = deadlineTextOf(detail);

            // 重新刷新期号按钮不显示
            refreshButton.setVisibility(View.GONE);

            // 第一次启动不提示"已更新"
            if (state == 1 && !firstLoad) {
                CommonUtil.showToast(activity, "已更新期号");
            }

            firstLoad = false;

            // 填充遗漏值
            fillTextViews(missViews, getRx2Json(detail));
        }

        // Clearing this makes the next resetState show the switching text instead of the
        // first-load text.
        loadingText = "";
    }

    /*
     * 重写/实现基类的方法
     */
    @Override
    public final void submitNumbers(ArrayList selected) {
        // Requires usable issue info and fewer than 100 lines; R2 money is capped at 224 and R3 at
        // 1344, with no cap for R5 here.
        if (!JsonDetail.isUsable(lotteryDataManager.getInfo())) {
            CommonUtil.showToast(activity, "未获取彩票期号");
            return;
        } else if (AppData.getPlayList().size() >= 100) {
            CommonUtil.showToast(activity, "主人，投注号码最多100行哦~");
            return;
        }

        // 任选二金额最多为224
        if (isRx2() && betMoney > 224) {
            showMaxMoneyTips();
            return;
        }

        // 任选三金额最多为1344元
        if (isRx3() && betMoney > 1344) {
            showMaxMoneyTips();
            return;
        }

        submitBet();
    }

    /*
     * 确定下注并添加到列表
     */
    @Override
    public final void submitBet() {
        BetLine ticket = new BetLine();
        // The set is cloned because currentTicket.numbers is cleared right after, which would
        // otherwise empty the stored line.
        ticket.numbers = (TreeSet) currentTicket.numbers.clone();
        // Inserted at the head, the same order Kl10fBuyActivity uses for shaken lines.
        AppData.getPlayList().add(0, ticket);

        clearChecks(ballBoxes);
        currentTicket.numbers.clear();

        launchActivity(Kl10fBuyActivity.class);
    }

    /*
     * 期号数据更新时填充遗漏值
     */
    @Override
    protected final void onDataUpdated(JsonDetail detail) {
        // Refreshes the miss values from the same R2 node used on first load.
        fillTextViews(missViews, getRx2Json(detail));
    }

    @Override
    protected final String getLotteryId() {
        return "gkl";
    }

    @Override
    protected final void setGameCode() {
        statLabel = "gkl";
    }

    /*
     * 重新加载期号时更新提示状态
     */
    @Override
    protected final void resetState() {
        super.resetState();

        // An empty loadingText (after a load) becomes the switching message.
        loadingText = loadingText.length() == 0 ? "正在更换期号…" : loadingText;
        lotyTipsView.setText(loadingText);
        refreshButton.setVisibility(View.GONE);
        // Grey text marks the tip as loading; onNumberChanged sets it back to black.
        lotyTipsView.setTextColor(Color.LTGRAY);

        if (state == 1 && !firstLoad) {
            CommonUtil.showToast(activity, "正在更新期号");
        }
    }

    @Override
    protected final void showSelectionHint() {
        // Only the current play's minimum is reported.
        if (isRx2() && currentTicket.numbers.size() < 2) {
            CommonUtil.showToast(this, "请至少选择2个号码");
        } else if (isRx3() && currentTicket.numbers.size() < 3) {
			CommonUtil.showToast(this, "请至少选择3个号码");
        } else if (isRx5() && currentTicket.numbers.size() < 5) {
            CommonUtil.showToast(this, "请至少选择5个号码");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kl10f_choose_view);
        showShakeTips();

        scrollView = (ChooseScrollView) this.findViewById(R.id.sv_choose);

        //标题文本
	    titleView = (TextView) this.findViewById(R.id.tv_main_top);
	    titleView.setText(R.string.title_kl10f_choose);

        // 用户投注队列
        listButton = (Button) this.findViewById(R.id.btn_main_top_right);
        listButton.setText(R.string.loty_list);
        listButton.setOnClickListener(clickListener);
        // The list may already hold lines from an earlier visit.
        updateListButton();

	    // 选号球布局
        ballsLayout = (LinearLayout) this.findViewById(R.id.ll_balls);
        // Balls are picked through this layout's touch handling, which uses onBallTouch, not
        // through the boxes themselves.
        ballsLayout.setOnTouchListener(touchListener);

        // 期号截止提示文本
        refreshButton = (Button) this.findViewById(R.id.btn_fresh);
        lotyTipsView = (TextView) this.findViewById(R.id.tv_loty_tips);

        // 重新获取期号
        lotyTipsView.setOnClickListener(new Kl10fChooseRefreshListener(this));

        refreshButton.setOnClickListener(new Kl10fChooseRetryListener(this));

        bottomView = (ChooseBottomView) this.findViewById(R.id.choosebottom);
        bottomView.init();
        bottomView.submitButton.setOnClickListener(clickListener);

        leftPlayFg = (ImageView) this.findViewById(R.id.kp_playfg_left);
        rightPlayFg = (ImageView) this.findViewById(R.id.kp_playfg_right);

        // Must exist before setPlayType below, which clears its numbers.
        currentTicket = new BetLine();

        // Pattern "00" turns 1 into "01", giving ids cb_blue01 to cb_blue20 and tv_miss01 to
        // tv_miss20.
        DecimalFormat ballFormat = new DecimalFormat();
        ballFormat.applyPattern("00");

        for (int i = 1; i <= 20; i++) {
            int id = getIdByName("cb_blue" + ballFormat.format(i));
            ballBoxes.add((CheckBox) this.findViewById(id));

            id = getIdByName("tv_miss" + ballFormat.format(i));
            missViews.add((TextView) this.findViewById(id));
        }

        int numSize = ballBoxes.size();
        // Boxes are not clickable, so every change comes through the layout touch handler, and
        // checkListener reacts to it.
        for (int i = 0; i < numSize; i++) {
            ((CheckBox) ballBoxes.get(i)).setClickable(false);
            ((CheckBox) ballBoxes.get(i)).setOnCheckedChangeListener(checkListener);
        }

        // 任选二按钮
        rx2Button = (Button) this.findViewById(R.id.btn_rx2);
        rx2Button.setOnClickListener(clickListener);

        // 任选三按钮
        rx3Button = (Button) this.findViewById(R.id.btn_rx3);
        rx3Button.setOnClickListener(clickListener);

        // 任选五按钮
        rx5Button = (Button) this.findViewById(R.id.btn_rx5);
        rx5Button.setOnClickListener(clickListener);

        playTipsView = (TextView) this.findViewById(R.id.play_tips);

        // 默认为"任选五"玩法
        setPlayType("R5");
        // Issue info is requested after R5 is set above; its result reaches onDataLoaded.
        lotteryDataManager.requestInfo();
    }

    /*
     * 恢复时刷新列表按钮与当前玩法的高亮
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Marks the screen as resumed so later issue refreshes show toasts.
        state = 1;

        updateListButton();

        // AppData.currentPlay is shared, so the highlight follows its current value on return.
        if (isRx2()) {
        	highlightPlayButton(rx2Button);
        } else if (isRx3()) {
        	highlightPlayButton(rx3Button);
        } else if (isRx5()) {
        	highlightPlayButton(rx5Button);
        }
    }

    @Override
    protected void onStop() {
    	// Set before super.onStop so refresh toasts stop once the screen is hidden.
    	state = 3;
        super.onStop();
    }
}
