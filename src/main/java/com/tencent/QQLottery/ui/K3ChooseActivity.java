/*
 * A lottery number-picking screen that keeps exactly one play view in chooseContainer, chosen by
 * the shared static AppData.currentChannel. onCreate binds the views and listeners, shows the "HZ"
 * play and requests issue info, and onResume rebuilds the view for whatever channel is current.
 * Issue-info callbacks (onDataLoaded, onNumberChanged, resetState) drive the countdown text and
 * the retry button. When the user submits, showSelectionHint applies per-play limits, then
 * submitBet adds the codes to the shared AppData.getChannelList() and opens K3BuyActivity.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.model.Tag;
import com.tencent.QQLottery.ui.base.FastLottyChooseBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.view.CheckedChangeCallback;
import com.tencent.QQLottery.view.ChooseBottomView;
import com.tencent.QQLottery.view.ChooseScrollView;
import com.tencent.QQLottery.view.K32BTHChooseView;
import com.tencent.QQLottery.view.K32THDXChooseView;
import com.tencent.QQLottery.view.K32THFXChooseView;
import com.tencent.QQLottery.view.K33BTHChooseView;
import com.tencent.QQLottery.view.K33LHTXChooseView;
import com.tencent.QQLottery.view.K33THDXChooseView;
import com.tencent.QQLottery.view.K33THTXChooseView;
import com.tencent.QQLottery.view.K3ChooseViewBase;
import com.tencent.QQLottery.view.K3HZChooseView;

import java.util.ArrayList;

/**
 * 快三选号界面
 */
public class K3ChooseActivity extends FastLottyChooseBaseActivity {
	/**是否首次加载彩票数据 */
	private boolean firstLoad = true;
	/**
	 * Set to 1 in onResume and 3 in onStop; the "updating" toasts in resetState and onDataLoaded
	 * fire only while it is 1 and after a first usable load.
	 */
	private int loadState = 0;
	private TextView tipsView;
	private TextView playTipsView;
	private TextView playTypeView;
	private Button listButton;
	private LinearLayout chooseContainer;
	private Button refreshButton;
	/**
	 * Countdown prefix built from detail.url without its first two characters; stays null until
	 * usable info arrives, and onNumberChanged builds it lazily if onDataLoaded has not.
	 */
	private String frontTimeString;
	/**
	 * Shown by resetState; onDataLoaded clears it, so later resets show the issue-switching text
	 * instead of this initial one.
	 */
	String statusText = "正在获取期号...";
	/** Index of the play last picked in the play dialog. */
	int pendingCount = 0;

	/** 选号区域点击事件监听器 */
	private CheckedChangeCallback chooseListener = new K3ChooseCallback(this);
	/**
	 * One listener is shared by the list button, the submit button and the play-set button.
	 */
	private View.OnClickListener clickListener = new K3ChooseClickListener(this);

	/**
	 * 弹出玩法选择对话框
	 * 
	 * @param checkedItem 当前选中的玩法序号
	 */
	void showPlayChooser(int checkedItem) {
		// checkedItem indexes playNames; playIds is handed to the dialog listener together with
		// this activity.
		String[] playNames = getResources().getStringArray(R.array.k3_play_name_array);
		String[] playIds = getResources().getStringArray(R.array.k3_play_id_array);
		new AlertDialog.Builder(context).setTitle(R.string.k3_sel_play)
				.setSingleChoiceItems(playNames, checkedItem, new K3ChoosePlayDialogListener(this, playIds)).show();
	}

	/**
	 * 设置当前显示的玩法
	 * 
	 * @param type 玩法简称
	 */
	final void selectPlay(String type) {
		// Must be set first: updateListButton, the is*Play checks, submitBet and showSelectionHint
		// all read this static field.
		AppData.currentChannel = type;
		updateListButton();
		// Clearing first keeps child 0 as the current play view, which refreshBottomBar,
		// initViews, submitBet and showSelectionHint all read.
		chooseContainer.removeAllViews();
		K3ChooseViewBase play = null;
		// Codes compare case-insensitively; a code matching no branch leaves play null, so the
		// container stays empty and the bottom bar is not refreshed.
		if (isHzPlay()) {
			playTipsView.setText(R.string.k3_play_hz_tips);
			playTypeView.setText(R.string.k3_play_hz);
			play = new K3HZChooseView(context);
		} else if (is2CPlay()) {
			playTipsView.setText(R.string.k3_play_2bth_tips);
			playTypeView.setText(R.string.k3_play_2bth);
			play = new K32BTHChooseView(context);
		} else if (is2BPlay()) {
			playTipsView.setText(R.string.k3_play_2thdx_tips);
			playTypeView.setText(R.string.k3_play_2thdx);
			play = new K32THDXChooseView(context);
		} else if (is2APlay()) {
			playTipsView.setText(R.string.k3_play_2thfx_tips);
			playTypeView.setText(R.string.k3_play_2thfx);
			play = new K32THFXChooseView(context);
		} else if (is3CPlay()) {
			playTipsView.setText(R.string.k3_play_3bth_tips);
			playTypeView.setText(R.string.k3_play_3bth);
			play = new K33BTHChooseView(context);
		} else if (is3DPlay()) {
			playTipsView.setText(R.string.k3_play_3lhtx_tips);
			playTypeView.setText(R.string.k3_play_3lhtx);
			play = new K33LHTXChooseView(context);
		} else if (is3BPlay()) {
			playTipsView.setText(R.string.k3_play_3thdx_tips);
			playTypeView.setText(R.string.k3_play_3thdx);
			play = new K33THDXChooseView(context);
		} else if (is3APlay()) {
			playTipsView.setText(R.string.k3_play_3thtx_tips);
			playTypeView.setText(R.string.k3_play_3thtx);
			play = new K33THTXChooseView(context);
		}
		if (play != null) {
			// refreshBottomBar must run after addView because it reads child 0 of the container.
			play.initView();
			play.setListener(chooseListener);
			chooseContainer.addView(play,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			refreshBottomBar();
		}
	}

	/** 更新购物车底栏 */
	final void refreshBottomBar() {
		// No null check, so it may only be called while the container holds a play view.
		K3ChooseViewBase play = (K3ChooseViewBase) chooseContainer.getChildAt(0);
		betCount = play.getCombinationCount();
		// A negative count is clamped to zero so the bottom bar never shows negative totals; 3
		// bets give 3 * Constants.levelOne, the price that the buy screen charges.
		betCount = betCount < 0 ? 0 : betCount;
		// For example, 4 bets give 4 * Constants.levelOne.
		betMoney = betCount * Constants.levelOne;
		bottomView.setTotals(betCount, betMoney);
	}

	/** 列表按钮显隐 */
	private void updateListButton() {
		// The list button shows only when the shared list has at least one entry.
		listButton.setVisibility(AppData.getChannelList().size() > 0 ? View.VISIBLE : View.GONE); 
	}

	/**
	 * Each of these eight predicates compares currentChannel case-insensitively against one fixed
	 * play code.
	 */
	private static boolean isHzPlay() {
		return AppData.currentChannel.equalsIgnoreCase("HZ");
	}

	private static boolean is2CPlay() {
		return AppData.currentChannel.equalsIgnoreCase("2C");
	}

	private static boolean is2BPlay() {
		return AppData.currentChannel.equalsIgnoreCase("2B");
	}

	private static boolean is2APlay() {
		return AppData.currentChannel.equalsIgnoreCase("2A");
	}

	private static boolean is3CPlay() {
		return AppData.currentChannel.equalsIgnoreCase("3C");
	}

	private static boolean is3DPlay() {
		return AppData.currentChannel.equalsIgnoreCase("3D");
	}

	private static boolean is3BPlay() {
		return AppData.currentChannel.equalsIgnoreCase("3B");
	}

	private static boolean is3APlay() {
		return AppData.currentChannel.equalsIgnoreCase("3A");
	}

	@Override
	protected final int getBallId(View parent) {
		return R.drawable.red_ball_hint;
	}

	/* 返回null，不处理选号区域的touch事件 */
	@Override
	protected final View onBallTouch(final View root, final MotionEvent evnet) {
		// Returning null leaves touches in the picking area to the play views themselves.
		return null;
	}

	/** 随机选号 */
	@Override
	protected final void initViews() {
		((K3ChooseViewBase) chooseContainer.getChildAt(0)).randomPick();
	}

	/**
	 * Returns without drawing while info is unusable; when leftTime is 0 or less the tip text is
	 * left unchanged.
	 */
	@Override
	protected final void onNumberChanged(int leftTime) {
		if (frontTimeString == null) {
			JsonDetail detail = lotteryDataManager.getInfo();
			if (!JsonDetail.isUsable(detail)) {
				return;
			}

			// substring(2) drops the first two characters of url, so a 10-character url leaves 8
			// in the prefix.
			frontTimeString = "距第" + detail.url.substring(2) + "期投注截止：";
		}

		if (leftTime > 0) {
			tipsView.setTextColor(Color.BLACK);
			SpannableStringBuilder formatString = new SpannableStringBuilder(frontTimeString);
			formatString.append(formatTime(leftTime));
			tipsView.setText(formatString);
		}
	}

	/**
	 * A usable result sets the prefix and hides the retry button; any other result shows the
	 * failure text and the retry button, and toasts the header code when present.
	 */
	@Override
	protected final void onDataLoaded(JsonDetail detail) {
		if (JsonDetail.isUsable(detail)) {
			// A url of 2 or fewer characters has nothing left after substring(2), so the error
			// text is used instead.
			if (detail.url.length() > 2) {
				frontTimeString = "距第" + detail.url.substring(2) + "期投注截止：";
			} else {
				frontTimeString = "期号错误";
			}
			refreshButton.setVisibility(View.GONE);
			if (loadState == 1 && !firstLoad) {
				CommonUtil.showToast(context, "已更新期号");
			}

			// Cleared only after a usable load, so the first successful load never shows the
			// "updated" toast.
			firstLoad = false;
		} else {
			tipsView.setText(R.string.get_loty_fail);

			refreshButton.setVisibility(View.VISIBLE);
			if (detail != null && detail.header != null) {
				CommonUtil.showToast(context, detail.header.code);
			}
		}
		// Cleared on every result, so resetState shows its own text from then on.
		statusText = "";
	}

	/** 提交选号结果，回调 */
	@Override
	public final void submitBet() {
		K3ChooseViewBase play = (K3ChooseViewBase) chooseContainer.getChildAt(0);
		if (play == null) {
			return;
		}
		ArrayList<String> tags = play.getBetCodes();
		// 除3C、3B、2B玩法外，对已选的号码进行判重
		boolean isShunz = AppData.currentChannel.equalsIgnoreCase("3C") || AppData.currentChannel.equalsIgnoreCase("3B")
				|| AppData.currentChannel.equalsIgnoreCase("2B");
		// For plays other than 3C, 3B and 2B, a single code that already appears in the shared
		// list (case-insensitively) aborts the whole submission before anything is added.
		if (!isShunz) {
			for (String s : tags) {
				// An unchecked cast: the list's elements are treated as Tag.
				for (Tag t : (ArrayList<Tag>) AppData.getChannelList()) {
					if (t.tag.equalsIgnoreCase(s)) {
						CommonUtil.showToast(context, "您已选有相同号码，请重新选号");
						return;
					}
				}
			}
		}
		// 未失败则添加到列表
		for (String tag : tags) {
			// Each code is inserted at index 0, so tags [a, b] end up as [b, a, …older entries].
			Tag t = new Tag();
			t.tag = tag;
			AppData.getChannelList().add(0, t);
		}
		// 进入投注确认页面
		launchActivity(K3BuyActivity.class);
	}

	/**
	 * Updated issue info needs no handling on this screen.
	 */
	@Override
	protected final void onDataUpdated(final JsonDetail detail) {
	}

	@Override
	protected final String getLotteryId() {
		return "k3";
	}

	/** 彩种名称 */
	@Override
	protected final void setGameCode() {
		statLabel = "k3";
	}

	@Override
	protected final void resetState() {
		// super runs first, then the tip text, color and retry button are overridden.
		super.resetState();
		// An empty statusText means a load has already completed, so the issue-switching text is
		// shown.
		statusText = statusText.length() == 0 ? "正在更换期号…" : statusText;
		tipsView.setText(statusText);
		refreshButton.setVisibility(View.GONE);
		tipsView.setTextColor(Color.LTGRAY);
		if (loadState == 1 && !firstLoad) {
			CommonUtil.showToast(context, "正在更新期号");
		}
	}

	@Override
	protected final void showSelectionHint() {
		// For the current play, the first failing rule sets msg; an empty msg means the bet is
		// valid and submitBet runs. The list limits are 15 for 2C, 5 for 2B, 3C and 3B, 6 for 2A
		// and 14 for HZ, while 3D and 3A need an empty list.
		boolean iSelected = false;

		if (!JsonDetail.isUsable(lotteryDataManager.getInfo())) {
			CommonUtil.showToast(context, "未获取彩票期号");
		} else {
			K3ChooseViewBase play = (K3ChooseViewBase) chooseContainer.getChildAt(0);
			if (play == null) {
				iSelected = false;
			} else {
				// A channel matching no branch leaves msg empty, so its selection passes.
				String msg = new String();
				if (is2CPlay()) {
					if (play.getSelectedSet().size() < 2) {
						msg = "请至少选择2个号码";
					} else if (AppData.getChannelList().size() >= 15) {
						msg = "您已选 15注号码，请查看列表后投注";
					} else {
						int selectedLimit = 15;
						int highCount = AppData.getChannelList().size();
						long liCount = play.getCombinationCount();
						// With 12 entries listed, a selection giving 4 combinations makes 16 > 15
						// and is rejected; one giving 3 makes 15 and passes.
						if (liCount + highCount > selectedLimit) {
							msg = "单次投注最多" + selectedLimit + "注，请重新选号";
						}
					}
				} else if (is2BPlay()) {
					// The cast matches the view selectPlay creates for 2B, as long as
					// currentChannel has not changed since.
					K32THDXChooseView t = (K32THDXChooseView) play;
					if (t.getFirstSelected().size() <= 0) {
						msg = "请至少选择1个同号号码";
					} else if (t.getSecondSelected().size() <= 0) {
						msg = "请至少选择1个不同号号码";
					} else if (AppData.getChannelList().size() >= 5) {
						msg = "您已选 5注号码，请查看列表后投注";
					} else {
						int selectedLimit = 5;
						int highCount = AppData.getChannelList().size();
						long liCount = play.getCombinationCount();
						if (liCount + highCount > selectedLimit) {
							msg = "单次投注最多" + selectedLimit + "注，请重新选号";
						}
					}
				} else if (is2APlay()) {
					if (play.getSelectedSet().size() <= 0) {
						msg = "请选择号码";
					} else if (AppData.getChannelList().size() >= 6) {
						msg = "您已选 6注号码，请查看列表后投注";
					} else {
						int selectedLimit = 6;
						int highCount = AppData.getChannelList().size();
						long liCount = play.getCombinationCount();
						if (liCount + highCount > selectedLimit) {
							msg = "单次投注最多" + selectedLimit + "注，请重新选号";
						}
					}
				} else if (is3CPlay()) {
					// 3C accepts only 3 or 4 selected numbers.
					if (play.getSelectedSet().size() < 3) {
						msg = "请至少选择3个号码";
					} else if (play.getSelectedSet().size() > 4) {
						msg = "最多选择4个号码";
					} else if (AppData.getChannelList().size() >= 5) {
						msg = "您已选 5注号码，请查看列表后投注";
					} else {
						int selectedLimit = 5;
						int highCount = AppData.getChannelList().size();
						long liCount = play.getCombinationCount();
						if (liCount + highCount > selectedLimit) {
							msg = "单次投注最多" + selectedLimit + "注，请重新选号";
						}
					}
				} else if (is3DPlay()) {
					// 3D and 3A have no combination limit; any entry already in the list blocks a
					// new pick.
					if (play.getSelectedSet().size() <= 0) {
						msg = "请选择号码";
					} else if (AppData.getChannelList().size() > 0) {
						msg = "您已选号码，请查看列表后投注";
					}
				} else if (is3BPlay()) {
					if (play.getSelectedSet().size() <= 0) {
						msg = "请选择号码";
					} else if (AppData.getChannelList().size() >= 5) {
						msg = "您已选5注号码，请查看列表后投注";
					} else {
						int selectedLimit = 5;
						int highCount = AppData.getChannelList().size();
						long liCount = play.getCombinationCount();
						if (liCount + highCount > selectedLimit) {
							msg = "单次投注最多" + selectedLimit + "注，请重新选号";
						}
					}
				} else if (is3APlay()) {
					if (play.getSelectedSet().size() <= 0) {
						msg = "请选择号码";
					} else if (AppData.getChannelList().size() > 0) {
						msg = "您已选号码，请查看列表后投注";
					}
				} else if (isHzPlay()) {
					if (play.getSelectedSet().size() <= 0) {
						msg = "请选择号码";
					} else if (AppData.getChannelList().size() >= 14) {
						msg = "已选14注号码，请查看列表后投注";
					} else {
						int selectedLimit = 14;
						int highCount = AppData.getChannelList().size();
						long liCount = play.getCombinationCount();
						if (liCount + highCount > selectedLimit) {
							msg = "单次投注最多" + selectedLimit + "注，请重新选号";
						}
					}
				}
				if (msg.length() > 0) {
					CommonUtil.showToast(context, msg);
					iSelected = false;
				} else {
					iSelected = true;
				}
			}
		}
		// Reached as true only when issue info is usable, a play view exists and no rule failed.
		if (iSelected)
			submitBet();
	}

	@Override
	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		// The layout must be set before any findViewById below.
		setContentView(R.layout.k3_choose_view);
		showShakeTips();
		scrollView = (ChooseScrollView) findViewById(R.id.sv_choose);
		((TextView) findViewById(R.id.tv_main_top)).setText(R.string.title_k3_choose);
		listButton = (Button) findViewById(R.id.btn_main_top_right);
		listButton.setText(R.string.loty_list);
		listButton.setOnClickListener(clickListener);
		updateListButton();
		refreshButton = (Button) findViewById(R.id.btn_fresh);
		tipsView = (TextView) findViewById(R.id.tv_loty_tips);
		tipsView.setTextColor(Color.LTGRAY);
		tipsView.setOnClickListener(new K3ChooseRefreshListener(this));
		refreshButton.setOnClickListener(new K3ChooseRetryListener(this));
		chooseContainer = (LinearLayout) findViewById(R.id.choose_contant);
		bottomView = (ChooseBottomView) findViewById(R.id.choosebottom);
		// bottomView is initialized before its submitButton is wired.
		bottomView.init();
		bottomView.submitButton.setOnClickListener(clickListener);
		playTipsView = (TextView) findViewById(R.id.play_tips);
		playTypeView = (TextView) findViewById(R.id.play_type);
		((TextView) findViewById(R.id.btn_set_play)).setOnClickListener(clickListener);
		// Runs only after chooseContainer, playTipsView and playTypeView are bound, because
		// selectPlay uses them; each create resets the channel to HZ.
		selectPlay("HZ");
		// Issue info is requested last, after every view its callbacks touch is bound.
		lotteryDataManager.requestInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadState = 1;
		// Rebuilding from currentChannel discards any pick in progress and recomputes the list
		// button and the bottom bar.
		selectPlay(AppData.currentChannel);
	}

	@Override
	protected void onStop() {
		// loadState is set before super.onStop, so the "updating" toasts stop while the screen is
		// stopped.
		loadState = 3;
		super.onStop();
	}
}
