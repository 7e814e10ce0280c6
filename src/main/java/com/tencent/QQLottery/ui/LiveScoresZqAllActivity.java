/*
 * Shows a live football score list that can be filtered by match status or league, or narrowed to
 * matches the user has marked as favourites. onCreate binds the views, wires the five status tabs,
 * the refresh button and a full-screen league popup, fills the status-label and weekday tables,
 * then starts an asynchronous load. Loaded data lives in two Carts, allMatchData and
 * focusMatchData, whose Group lists are filtered by applyFilter or showFocusMatches into
 * groupedMatches, the list the expandable adapter draws. Favourites are kept in a local focusmatch
 * table and counted on the focus tab. The minute shown for each running match is recomputed from
 * its halfTime value, and each resume starts a background thread while pause clears the resumed
 * flag.
 */
package com.tencent.QQLottery.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.db.FocusMatchDbHelper;
import com.tencent.QQLottery.db.FocusMatchStore;
import com.tencent.QQLottery.model.Cart;
import com.tencent.QQLottery.model.Group;
import com.tencent.QQLottery.model.KeyValue;
import com.tencent.QQLottery.model.MatchInfo;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.FloatExpandableListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Most helpers are static and take the activity as a parameter, reading and writing its
 * package-private fields directly; listeners and tasks also receive the activity through their
 * constructors.
 */
public class LiveScoresZqAllActivity extends BaseActivity {

	LinearLayout loadingLayout; //没有数据时显示的 进度条图层
    LinearLayout noResponseLayout;  //超时时候显示的提示层
    LinearLayout noMatchLayout;  //无赛事时候显示的提示层
    
    private GridView leagueGrid; // 联赛选择 网格
    FloatExpandableListView matchListView; // 可扩展的赛事列表
    
    Button matchAllButton, matchingButton, matchedButton, unmatchedButton,focusButton;// 筛选选择 按钮
    TextView matchingLeftText, unmatchedLeftText, matchedLeftText, focusLeftText;  //筛选选择按钮 的左侧竖线
	Button selectLeagueButton; // 联赛选择按钮
	private Button refreshButton, confirmButton, dismissButton, leagueAllButton, leagueReverseButton; // 各种点击按钮
    
    PopupWindow leaguePopup; //联赛弹出框
    private View popupView; //弹出框中的view
	
	TextView noMatchText; // 无赛事提示信息
    
	ScoreExpandableAdapter matchAdapter; // 赛事 适配器
	LeagueFilterAdapter leagueAdapter; //联赛选择弹出框， 用网格，使用的作为适配器
	
	/**
	 * Holds new Group objects built on each filter pass, but their items are the same MatchInfo
	 * instances as in the source Carts, so score and minute changes made in place show after
	 * notifyDataSetChanged without a rebuild.
	 */
	ArrayList groupedMatches = new ArrayList(); //分组后的比赛集合
	ArrayList leagueItems = new ArrayList(); // 联赛列表 用于 联赛选择弹出框
	
	/**
	 * Its extras list holds Group objects, each with a title and an items list of MatchInfo;
	 * applyFilter, updateMatches and sortMatches all walk it group by group.
	 */
	Cart allMatchData = new Cart(); // 所有赛事数据
	/**
	 * Read instead of allMatchData whenever focusOnly is true, both for minute updates and for
	 * showFocusMatches.
	 */
	Cart focusMatchData = new Cart(); // 收藏的赛事数据
	
    private final int defaultTab = 5;
    
	int refreshCount;
	long startTime;
	long refreshInterval = 10000; //刷新时间

	Handler uiHandler = new RefreshHandler(this);

	/**
	 * True between onResume and the next onPause or pauseRefresh call.
	 */
	boolean resumed = false;

	String statusIngFilter = "ing"; // 进行中的赛事
	String filterAll = "all"; // 所有赛事
	String filterFocus = "focus"; // 收藏的赛事
	
    /**
     * Keys "1" to "7" run Monday to Sunday, the numbering formatDateWithWeekday converts to.
     */
    private Map weekdayNames = new HashMap();
    
    boolean focusOnly = false; //是否收藏
    /**
     * checkedStates and selectedIds are kept index for index with leagueItems;
     * updateLeagueSelection calls set(i) for every league, so both vectors must already hold at
     * least leagueItems.size() entries or Vector.set throws.
     */
    Vector checkedStates = new Vector();
    Vector selectedIds = new Vector();

    /**
     * Either filterAll, statusIngFilter or a raw status code such as "06"; applyFilter decides
     * which matches pass by this value.
     */
    String currentFilter = filterAll;
    boolean dataLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_scores_all);
    
		/******************** 界面组件初始化 ********************/
		
		matchListView = (FloatExpandableListView) findViewById(R.id.livematch_lv);  //比赛列表

		loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingprgress); // 没有数据时 进度条图标 以及 文字提示
        noResponseLayout = (LinearLayout) findViewById(R.id.ll_no_response); // 超时请求后 网络超时图层
        noMatchLayout = (LinearLayout) findViewById(R.id.ll_no_matchs); // 无赛事图层的

        /**
         * 赛事筛选 按钮的初始化 以及筛选按钮底部左侧的数字初始化
         */
		matchAllButton = (Button) findViewById(R.id.btn_matchall);
		matchingButton = (Button) findViewById(R.id.btn_matching);
		matchedButton = (Button) findViewById(R.id.btn_matched);
		unmatchedButton = (Button) findViewById(R.id.btn_matchun);
		focusButton = (Button) findViewById(R.id.btn_focus);
		matchingLeftText = (TextView) findViewById(R.id.btn_matching_left);
		unmatchedLeftText = (TextView) findViewById(R.id.btn_matchun_left);
		matchedLeftText = (TextView) findViewById(R.id.btn_matched_left);
		focusLeftText = (TextView) findViewById(R.id.btn_focus_left);
		
		noMatchText = (TextView) findViewById(R.id.live_zq_nomatch_tv); //无赛事提示信息
		
		refreshButton = (Button) findViewById(R.id.btn_refresh); //刷新按钮初始化

		
		/********************* 赛事列表设置*************************/
		matchAdapter = new ScoreExpandableAdapter(this);
		matchListView.setAdapter(matchAdapter);
		matchListView.setGroupIndicator(null);
		
		
		/******************联赛筛选弹出框的 配置*******************/
		
		popupView = LayoutInflater.from(this).inflate(R.layout.live_zq_pop_view, null);
		selectLeagueButton = (Button) findViewById(R.id.btn_select_league);

		confirmButton = (Button) popupView.findViewById(R.id.btn_comfirm);
		dismissButton = (Button) popupView.findViewById(R.id.btn_dismiss);
		leagueAllButton = (Button) popupView.findViewById(R.id.btn_league_all); //联赛全选按钮 
		leagueReverseButton = (Button) popupView.findViewById(R.id.btn_league_reverse); //联赛反选按钮

		leagueGrid = (GridView) popupView.findViewById(R.id.gv_league);

		leagueAdapter = new LeagueFilterAdapter(this);
		leagueGrid.setAdapter(leagueAdapter);

		// The popup covers the whole screen in both directions, with the grid and its buttons
		// inside popupView.
		leaguePopup = new PopupWindow(popupView, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		// Focusable lets the popup take key input; a background drawable must be set for a
		// PopupWindow to be dismissed by the back key or a touch outside it.
		leaguePopup.setFocusable(true);
		leaguePopup.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
		
		
		//设置 足球本地收藏的赛事顶部数字显示效果
		updateFocusButtonText();
		
		//设置 所有赛事筛选按钮 点击事件
		matchAllButton.setOnClickListener(new LeftTabClickListener(this));
		
		//设置 进行中的赛事筛选按钮 点击事件
		matchingButton.setOnClickListener(new MiddleTabClickListener(this));
		
		//设置 完场的赛事筛选按钮
		matchedButton.setOnClickListener(new Status06TabClickListener(this));
		
		//设置 未开的赛事筛选按钮
		unmatchedButton.setOnClickListener(new Status05TabClickListener(this));
		
		//设置 收藏的赛事筛选按钮
		focusButton.setOnClickListener(new RightTabClickListener(this));
		
		//设置 刷新按钮
		refreshButton.setOnClickListener(new ScoreRefreshClickListener(this));
		
		leagueReverseButton.setOnClickListener(new ReloadClickListener(this));
		
		leagueAllButton.setOnClickListener(new ForceReloadClickListener(this));
		
		confirmButton.setOnClickListener(new PopupDismissClickListener(this));
		
		selectLeagueButton.setOnClickListener(new PopupToggleClickListener(this));
		
		dismissButton.setOnClickListener(new PopupCloseClickListener(this));

		//比赛状态码对应的显示文字
		Constants.STATUS_NAMES.clear();
		// STATUS_NAMES is a shared static table, cleared and refilled on every onCreate so
		// repeated creation does not leave stale entries; getStatusText reads labels from it.
		Constants.STATUS_NAMES.put("05", "未开");
		Constants.STATUS_NAMES.put("03", "上半场");
		Constants.STATUS_NAMES.put("02", "中");
		Constants.STATUS_NAMES.put("01", "下半场");
		Constants.STATUS_NAMES.put("06", "完");
		Constants.STATUS_NAMES.put("07", "取消");
		Constants.STATUS_NAMES.put("08", "待定");
		Constants.STATUS_NAMES.put("09", "推迟");
		Constants.STATUS_NAMES.put("04", "加时");
		Constants.STATUS_NAMES.put("10", "腰斩");
		Constants.STATUS_NAMES.put("11", "中断");

		//星期几对应的显示文字
		weekdayNames.put("1", "一");
		weekdayNames.put("2", "二");
		weekdayNames.put("3", "三");
		weekdayNames.put("4", "四");
		weekdayNames.put("5", "五");
		weekdayNames.put("6", "六");
		weekdayNames.put("7", "日");

		// Started last, after both adapters and the label tables exist.
		new JcScoreTask(this, (byte) 0).execute(); //异步任务更新比赛的信息
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键交给父 Activity 处理
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			// Forwards the first back press to the hosting activity; getParent() is null for an
			// activity that is not embedded in a parent, so this path needs one.
			return getParent().onKeyDown(keyCode, event);

		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Clearing the flag here pairs with the true set in onResume.
		this.resumed = false;
	}

	@Override
	protected void onResume() {

		super.onResume();

		this.resumed = true;

		// A new thread is started on every resume, so each resume adds one more
		// RefreshTimerRunnable.
		new Thread(new RefreshTimerRunnable(this)).start();
	}

	/******************** 各种工具函数 ******************/

	// 请求收藏的赛事，没有收藏时显示提示
	static void loadFocusMatches(LiveScoresZqAllActivity liveActivity) {
		// With no stored favourites no request is made and the empty-favourites message is shown
		// instead.
		if (FocusMatchStore.getFocusMatchIds(liveActivity.activity).size() > 0) {
			CollectScoreTask task = new CollectScoreTask(liveActivity, (byte) 0);
			String[] params = new String[1];
			// Joins the stored ids into one comma-separated parameter, so ids "12" and "34" become
			// "12,34" with no trailing comma.
			StringBuffer buffer = new StringBuffer();
			List ids = FocusMatchStore.getFocusMatchIds(liveActivity.activity);
			if (ids.size() > 0) {
				int size = ids.size();
				for (int i = 0; i < size; i++) {
					buffer.append((String) ids.get(i));
					if (i < size - 1) {
						buffer.append(",");
					}
				}
			}
			params[0] = buffer.toString();
			task.execute(params);
		} else {
			liveActivity.noMatchLayout.setVisibility(View.VISIBLE);
			liveActivity.noMatchText.setText(liveActivity.activity.getString(R.string.live_zq_focus_noteamalerm));
		}
	}

	// 比赛状态文字的颜色
	static int getStatusColor(LiveScoresZqAllActivity liveActivity, MatchInfo matchInfo) {
		// Red for codes 03, 02, 01, 06 and 04, the light colour for every other code; status must
		// be non-null since equalsIgnoreCase is called on it.
		return !matchInfo.status.equalsIgnoreCase("03") && !matchInfo.status.equalsIgnoreCase("02")
				&& !matchInfo.status.equalsIgnoreCase("01") && !matchInfo.status.equalsIgnoreCase("06")
				&& !matchInfo.status.equalsIgnoreCase("04")
				? liveActivity.activity.getResources().getColor(R.color.txt_light)
				: liveActivity.activity.getResources().getColor(R.color.jc_red);
	}

	// 收藏图标
	static int getFocusIcon(LiveScoresZqAllActivity liveActivity, String matchId) {
		// Reads the stored favourite ids on every call, so the icon follows toggleFocus without
		// any cache.
		return FocusMatchStore.getFocusMatchIds(liveActivity.activity).contains(matchId)
				? R.drawable.live_focus : R.drawable.live_focus_no;
	}

	static int getVisible(String count) {
		// "0" gives GONE and "3" gives VISIBLE; a non-numeric string makes parseInt throw
		// NumberFormatException.
		return Integer.parseInt(count) > 0 ? View.VISIBLE : View.GONE;
	}
	
	final void expandAllGroups() {
		int i = 0;
		// Expands each group index from 0 to size-1 of groupedMatches, so it must run after that
		// list has been rebuilt.
		for (int size = groupedMatches.size(); i < size; ++i) {
			matchListView.expandGroup(i);
		}
	}

	// 用新数据更新所有赛事中对应的比赛
	static void updateMatches(LiveScoresZqAllActivity liveActivity, List updates) {
		// Compares every stored match with every update, so the cost grows with groups times
		// matches times updates; if two updates share a playId, the later one in the list wins.
		int size = liveActivity.allMatchData.extras.size();
		int updateSize = updates.size();
		for (int i = 0; i < size; i++) {
			Group group = (Group) liveActivity.allMatchData.extras.get(i);
			int matchSize = group.items.size();
			for (int j = 0; j < matchSize; j++) {
				MatchInfo matchInfo = (MatchInfo) group.items.get(j);
				for (int k = 0; k < updateSize; k++) {
					MatchInfo update = (MatchInfo) updates.get(k);
					getStatusText(update);
					// Matches by playId ignoring case, then overwrites scores, cards and status in
					// place; minute is left as it was until refreshMatchMinutes recomputes it.
					if (matchInfo.playId.equalsIgnoreCase(update.playId)) {
						matchInfo.guestHalfScore = update.guestHalfScore;
						matchInfo.guestScore = update.guestScore;
						matchInfo.guestYellowCards = update.guestYellowCards;
						matchInfo.hostYellowCards = update.hostYellowCards;
						matchInfo.hostHalfScore = update.hostHalfScore;
						matchInfo.hostScore = update.hostScore;
						matchInfo.guestRedCards = update.guestRedCards;
						matchInfo.hostRedCards = update.hostRedCards;
						matchInfo.status = update.status;
						// getMatchMinute later reads halfTime with Long.parseLong, so the stored
						// value has to be a whole number.
						matchInfo.halfTime = String.valueOf(Tools.parseTimestamp(update.halfTime));
					}
				}
			}
		}
	}

	static void setTabsClickable(LiveScoresZqAllActivity liveActivity, boolean clickable) {
		// Switches all five status tabs together.
		liveActivity.matchAllButton.setClickable(clickable);
		liveActivity.matchingButton.setClickable(clickable);
		liveActivity.matchedButton.setClickable(clickable);
		liveActivity.unmatchedButton.setClickable(clickable);
		liveActivity.focusButton.setClickable(clickable);
	}

	// 比分是否显示
	static int getIsShowHalf(MatchInfo matchInfo) {
		// Shows the half-time score only for codes 02, 01, 06 and 04; unlike the colour and score
		// helpers, 03 leaves it INVISIBLE.
		return !matchInfo.status.equalsIgnoreCase("02") && !matchInfo.status.equalsIgnoreCase("01")
				&& !matchInfo.status.equalsIgnoreCase("06") && !matchInfo.status.equalsIgnoreCase("04")
				? View.INVISIBLE : View.VISIBLE;
	}

	// 比分的颜色：进行中为绿色，完场为红色
	static int getScoreColor(LiveScoresZqAllActivity liveActivity, MatchInfo matchInfo) {
		// Traced: 03, 02, 01 or 04 gives green; otherwise 06 gives red; any other code, such as
		// 05, gives the light colour.
		return !matchInfo.status.equalsIgnoreCase("03") && !matchInfo.status.equalsIgnoreCase("02")
				&& !matchInfo.status.equalsIgnoreCase("01") && !matchInfo.status.equalsIgnoreCase("04")
				? matchInfo.status.equalsIgnoreCase("06")
				? liveActivity.activity.getResources().getColor(R.color.jc_red)
				: liveActivity.activity.getResources().getColor(R.color.txt_light)
				: liveActivity.activity.getResources().getColor(R.color.jc_green);
	}

	final void postRefresh() {
		// new Handler() binds to the looper of the calling thread, so this must be called from a
		// thread that has one, such as the UI thread.
		new Handler().post(new LayoutRequestRunnable(this));
	}

	// 收藏或取消收藏一场比赛
	static void toggleFocus(LiveScoresZqAllActivity liveActivity, String matchId) {
		FocusMatchDbHelper readHelper = new FocusMatchDbHelper(liveActivity.activity);
		// Looks the id up in the focusmatch table to choose between removing and adding it.
		Cursor cursor = readHelper.getReadableDatabase()
				.query("focusmatch", null, "matchid=?", new String[]{matchId}, null, null, null);
		boolean focused = cursor.getCount() > 0;
		cursor.close();
		readHelper.getReadableDatabase().close();
		readHelper.close();
		// The delete branch is checked first, so an already stored id is always removable; a new
		// id is refused once 15 favourites exist, for example with 15 stored the 16th is only
		// answered with a toast.
		if (focused) {
			FocusMatchDbHelper writeHelper = new FocusMatchDbHelper(liveActivity.activity);
			writeHelper.getWritableDatabase().delete("focusmatch", "matchid=?", new String[]{matchId});
			writeHelper.getWritableDatabase().close();
			writeHelper.close();
			Tools.showToast(liveActivity.activity,
					liveActivity.getString(R.string.live_zq_cancal_focus));
		} else if (FocusMatchStore.getFocusMatchIds(liveActivity.activity).size() >= 15) {
			Tools.showToast(liveActivity.activity,
					liveActivity.getString(R.string.live_zq_max_focus));
		} else {
			// Inserts a row holding only the match id.
			ContentValues values = new ContentValues();
			values.put("matchid", matchId);
			FocusMatchDbHelper writeHelper = new FocusMatchDbHelper(liveActivity.activity);
			writeHelper.getWritableDatabase().insert("focusmatch", "id", values);
			writeHelper.getReadableDatabase().close();
			writeHelper.close();
			Tools.showToast(liveActivity.activity,
					liveActivity.getString(R.string.live_zq_select_focus));
		}
	}

	final void setFocusButtonText(String buttonText) {
		if (!focusOnly) {
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			ssb.append(buttonText);

			// For "收藏(3)" start is 3 and end is 4, so only the count is coloured red; with no "("
			// indexOf gives -1, start becomes 0 and no span is set.
			int start = buttonText.indexOf("(") + 1;
			int end = buttonText.indexOf(")");
			if (start > 0 && end > 0) {
				ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
						activity.getResources().getColor(
								R.color.jc_red));
				ssb.setSpan(foregroundColorSpan, start, end,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			focusButton.setText(ssb);
		} else {
			focusButton.setText(buttonText);
		}
	}

	// 比分文字，未开赛时显示 vs
	static String getWholeScore(MatchInfo matchInfo) {
		// Shows "vs" unless the code is 03, 02, 01, 06 or 04, in which case host and guest scores
		// are joined, for example "2:1".
		return !matchInfo.status.equalsIgnoreCase("03") && !matchInfo.status.equalsIgnoreCase("02")
				&& !matchInfo.status.equalsIgnoreCase("01") && !matchInfo.status.equalsIgnoreCase("06")
				&& !matchInfo.status.equalsIgnoreCase("04") ? "vs"
				: matchInfo.hostScore + ":" + matchInfo.guestScore;
	}
	
    final String formatDateWithWeekday(String str) {
        // Expects text in yyyy-MM-dd form.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails the calendar keeps the current time, so today's weekday is appended
            // to the unparsed text.
            calendar.setTime(sdf1.parse(str));
        } catch (ParseException e1) {
            // 忽略
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; Sunday is moved to 7 and the rest
        // shifted down by one, so a Wednesday gives 4, then 3, and the text "(周三)".
        int w = calendar.get(Calendar.DAY_OF_WEEK);
        if (w == 1)
            w = 7;
        else {
            w--;
        }
        return str + " (周" + (String) weekdayNames.get(String.valueOf(w)) + ")";
    }
    
    final void updateFocusButtonText() {
        // A count of 0 leaves the label bare; 3 gives "收藏(3)", whose count setFocusButtonText then
        // colours.
        int j = FocusMatchStore.getFocusMatchIds(activity).size();
        String s = "收藏";
        if (j > 0)
            s = s + "(" + j + ")";
        setFocusButtonText(s);
    }

	static void pauseRefresh(LiveScoresZqAllActivity liveActivity) {
		// Has the same effect on the flag as onPause.
		liveActivity.resumed = false;
	}

	// 联赛全选 (selectAll 为 true) 或反选
	static void updateLeagueSelection(LiveScoresZqAllActivity liveActivity, boolean selectAll) {
		// With selectAll true every league is shown: each id becomes "" and each box checked.
		for (int i = 0; i < liveActivity.leagueItems.size(); i++) {
			String name = ((KeyValue) liveActivity.leagueItems.get(i)).key;
			if (!selectAll) {
				// Inverts each entry: with keys A, B, C and selectedIds ["", "B", ""], the result
				// is ["A", "", "C"], and each checked state is flipped the same way.
				if (liveActivity.selectedIds.contains(name)) {
					liveActivity.selectedIds.set(i, "");
				} else {
					liveActivity.selectedIds.set(i, name);
				}
				if ((Boolean) liveActivity.checkedStates.get(i)) {
					liveActivity.checkedStates.set(i, false);
				} else {
					liveActivity.checkedStates.set(i, true);
				}
			} else {
				liveActivity.selectedIds.set(i, "");
				liveActivity.checkedStates.set(i, true);
			}
		}
		liveActivity.leagueAdapter.notifyDataSetChanged();
	}
    
    static String getStatusText(MatchInfo matchInfo) {
		String string = "";
		// For 03, 01 and 04 the running minute is shown with a quote mark, such as "23'"; every
		// other code takes its label from STATUS_NAMES.
		if (!matchInfo.status.equalsIgnoreCase("03")
				&& !matchInfo.status.equalsIgnoreCase("01")
				&& !matchInfo.status.equalsIgnoreCase("04"))
			string = (String) com.tencent.QQLottery.util.Constants.STATUS_NAMES.get(matchInfo.status);
		else
			string = matchInfo.minute + "\'";

		return string;
	}

	// 重新计算进行中比赛的分钟数
	static void refreshMatchMinutes(LiveScoresZqAllActivity liveActivity) {
		// Only the Cart that the current mode displays is updated.
		if (!liveActivity.focusOnly) {
			int size = liveActivity.allMatchData.extras.size();
			for (int i = 0; i < size; i++) {
				Group group = (Group) liveActivity.allMatchData.extras.get(i);
				int matchSize = group.items.size();
				for (int j = 0; j < matchSize; j++) {
					MatchInfo matchInfo = (MatchInfo) group.items.get(j);
					// Only codes 03, 01 and 04 have a running clock; other matches keep their
					// minute value.
					if (matchInfo.status.equalsIgnoreCase("03") || matchInfo.status.equalsIgnoreCase("01")
							|| matchInfo.status.equalsIgnoreCase("04")) {
						matchInfo.minute = liveActivity.getMatchMinute(matchInfo);
					}
				}
			}
		} else {
			int size = liveActivity.focusMatchData.extras.size();
			for (int i = 0; i < size; i++) {
				Group group = (Group) liveActivity.focusMatchData.extras.get(i);
				int matchSize = group.items.size();
				for (int j = 0; j < matchSize; j++) {
					MatchInfo matchInfo = (MatchInfo) group.items.get(j);
					if (matchInfo.status.equalsIgnoreCase("03") || matchInfo.status.equalsIgnoreCase("01")
							|| matchInfo.status.equalsIgnoreCase("04")) {
						matchInfo.minute = liveActivity.getMatchMinute(matchInfo);
					}
				}
			}
		}
		liveActivity.matchAdapter.notifyDataSetChanged();
		liveActivity.postRefresh();
	}

	final String getMatchMinute(MatchInfo matchInfo) {
		String str = "";
		long j;
		// The code 03 branch counts minutes from halfTime, using startTime as an extra offset
		// subtracted from the current time.
		if (matchInfo.status.equalsIgnoreCase("03")) {
			long time = System.currentTimeMillis();
			long modeTime = 60000L;
			long firstHalfBeginTimestamp = Long
					.parseLong(matchInfo.halfTime);
			long realFirstHalfPlayTime = time - startTime
					- firstHalfBeginTimestamp;
			// Integer division truncates, so 1,380,000 ms gives 23; above 45 shows "45+" and below
			// 1, including negative spans, shows "1".
			long i2 = realFirstHalfPlayTime / modeTime;

			if (i2 > 45)
				str = "45+";
			else if (i2 < 1)
				str = "1";
			else
				str = i2 + "";

		} else if (matchInfo.status.equalsIgnoreCase("01")) {
			long time = System.currentTimeMillis();
			long modeTime = 60000L;
			long secondHalfBeginTimestamp = Long
					.parseLong(matchInfo.halfTime);
			long realSecondHalfPlayTime = time - startTime
					- secondHalfBeginTimestamp;
			long s1 = realSecondHalfPlayTime / modeTime;
			// The 01 branch adds 46 to the elapsed minutes, so 600,000 ms gives 10 and then 56;
			// the result is kept between "46" and "90+".
			j = s1 + 46L;

			if (j > 90)
				str = "90+";
			else if (j < 46)
				str = "46";
			else
				str = j + "";

		} else if (matchInfo.status.equalsIgnoreCase("04")) {
			// Extra time always shows "90+"; any other code returns an empty string.
			str = "90+";
		}

		return str;
	}

	// 只显示收藏的赛事
	static void showFocusMatches(LiveScoresZqAllActivity liveActivity) {
		// Does nothing outside focus mode, so applyFilter stays the only builder there.
		if (liveActivity.focusOnly) {
			liveActivity.groupedMatches.clear();
			liveActivity.matchAdapter.notifyDataSetChanged();
			// Ids are read again here, so a match removed from favourites after loading is dropped
			// from the rebuilt list.
			List focusIds = FocusMatchStore.getFocusMatchIds(liveActivity.activity);
			int size = liveActivity.focusMatchData.extras.size();
			for (int i = 0; i < size; i++) {
				Group filtered = new Group();
				Group group = (Group) liveActivity.focusMatchData.extras.get(i);
				int matchSize = group.items.size();
				for (int j = 0; j < matchSize; j++) {
					// The title is copied only when a match is kept, and groups with no kept match
					// are not added.
					if (focusIds.contains(((MatchInfo) group.items.get(j)).playId)) {
						filtered.title = group.title;
						filtered.items.add((MatchInfo) group.items.get(j));
					}
				}
				if (filtered.items.size() > 0) {
					liveActivity.groupedMatches.add(filtered);
				}
			}
			// An empty result shows a toast as well as the empty-favourites layout.
			if (liveActivity.groupedMatches.size() <= 0) {
				Tools.showToast(liveActivity,
						liveActivity.getResources().getString(R.string.jczq_filter_nodataalerm));
				liveActivity.noMatchLayout.setVisibility(View.VISIBLE);
				liveActivity.noMatchText.setText(liveActivity.activity.getString(R.string.live_zq_focus_noteamalerm));
			}
			liveActivity.expandAllGroups();
			liveActivity.matchAdapter.notifyDataSetChanged();
			liveActivity.postRefresh();
		}
	}

	// 联赛列表已更新
	final void onLeaguesLoaded() {
		leagueAdapter.notifyDataSetChanged();
	}

	// 新加载的赛事：计算比赛分钟数并按当前筛选显示
	final void onMatchesLoaded() {
		// Minutes are recomputed before filtering so the rebuilt list already shows current
		// values.
		refreshMatchMinutes(this);
		if (focusOnly) {
			showFocusMatches(this);
		} else {
			applyFilter(this);
		}
	}

	static void markDataLoaded(LiveScoresZqAllActivity liveActivity) {
		liveActivity.dataLoaded = true;
	}

	// 每个分组内的比赛排序
	static void sortMatches(LiveScoresZqAllActivity liveActivity) {
		int size = liveActivity.allMatchData.extras.size();
		for (int i = 0; i < size; i++) {
			// Sorts each group's source list in place; groupedMatches holds its own item lists, so
			// the displayed order changes only after the next filter pass.
			Collections.sort(((Group) liveActivity.allMatchData.extras.get(i)).items,
					new MatchStatusComparator(liveActivity));
		}
		liveActivity.matchAdapter.notifyDataSetChanged();
		liveActivity.postRefresh();
	}

	// 收藏模式下隐藏联赛选择按钮
	static void updateSelectLeagueButton(LiveScoresZqAllActivity liveActivity) {
		// The league filter applies only to the applyFilter path; showFocusMatches ignores
		// selectedIds.
		if (liveActivity.focusOnly) {
			liveActivity.selectLeagueButton.setVisibility(View.GONE);
		} else {
			liveActivity.selectLeagueButton.setVisibility(View.VISIBLE);
		}
	}

	// 恢复筛选按钮的默认样式
	static void resetButtonStyles(LiveScoresZqAllActivity liveActivity) {
		// Puts every tab back to its unselected look and visible separator.
		liveActivity.focusButton.setBackgroundResource(R.drawable.live_btn_right);
		liveActivity.matchAllButton.setBackgroundResource(R.drawable.live_btn_left);
		liveActivity.matchingButton.setBackgroundResource(R.drawable.live_btn_middle);
		liveActivity.matchedButton.setBackgroundResource(R.drawable.live_btn_middle);
		liveActivity.unmatchedButton.setBackgroundResource(R.drawable.live_btn_middle);
		liveActivity.matchingLeftText.setVisibility(View.VISIBLE);
		liveActivity.unmatchedLeftText.setVisibility(View.VISIBLE);
		liveActivity.matchedLeftText.setVisibility(View.VISIBLE);
		liveActivity.focusLeftText.setVisibility(View.VISIBLE);
		liveActivity.focusButton.setTextColor(liveActivity.activity.getResources().getColor(R.color.txt_deep));
		liveActivity.matchAllButton.setTextColor(liveActivity.activity.getResources().getColor(R.color.txt_deep));
		liveActivity.matchingButton.setTextColor(liveActivity.activity.getResources().getColor(R.color.txt_deep));
		liveActivity.matchedButton.setTextColor(liveActivity.activity.getResources().getColor(R.color.txt_deep));
		liveActivity.unmatchedButton.setTextColor(liveActivity.activity.getResources().getColor(R.color.txt_deep));
		// Also hides both message layouts so no earlier empty or timeout message stays shown.
		liveActivity.noMatchLayout.setVisibility(View.GONE);
		liveActivity.noResponseLayout.setVisibility(View.GONE);
	}

	// 按当前筛选条件和联赛选择重新分组显示比赛
	static void applyFilter(LiveScoresZqAllActivity liveActivity) {
		liveActivity.noMatchLayout.setVisibility(View.GONE);
		// The list is cleared and the adapter notified before rebuilding, so it does not show old
		// rows while the new groups are collected.
		liveActivity.groupedMatches.clear();
		liveActivity.matchAdapter.notifyDataSetChanged();
		int size = liveActivity.allMatchData.extras.size();
		for (int i = 0; i < size; i++) {
			Group filtered = new Group();
			Group group = (Group) liveActivity.allMatchData.extras.get(i);
			int matchSize = group.items.size();
			for (int j = 0; j < matchSize; j++) {
				// A match is kept only if its leagueId is not in selectedIds and it passes the
				// status filter.
				String leagueId = ((MatchInfo) group.items.get(j)).leagueId;
				// selectedIds holds the ids of excluded leagues, with "" meaning the league at
				// that index is shown. The "ing" filter takes 03, 02 and 01. Any other filter
				// value is compared directly with the status code.
				if (!liveActivity.selectedIds.contains(leagueId)) {
					if (liveActivity.currentFilter.equalsIgnoreCase(liveActivity.filterAll)) {
						filtered.title = group.title;
						filtered.items.add((MatchInfo) group.items.get(j));
					} else if (liveActivity.currentFilter.equalsIgnoreCase(liveActivity.statusIngFilter)) {
						String status = ((MatchInfo) group.items.get(j)).status;
						if (status.equalsIgnoreCase("03") || status.equalsIgnoreCase("02") || status.equalsIgnoreCase("01")) {
							filtered.title = group.title;
							filtered.items.add((MatchInfo) group.items.get(j));
						}
					} else if (((MatchInfo) group.items.get(j)).status.equalsIgnoreCase(liveActivity.currentFilter)) {
						filtered.title = group.title;
						filtered.items.add((MatchInfo) group.items.get(j));
					}
				}
			}
			if (filtered.items.size() > 0) {
				liveActivity.groupedMatches.add(filtered);
			}
		}
		// Each non-empty selectedIds entry forces the checkbox at that index to false;
		// checkedStates must be at least as long as selectedIds.
		for (int i = 0; i < liveActivity.selectedIds.size(); i++) {
			if (((String) liveActivity.selectedIds.get(i)).length() != 0) {
				liveActivity.checkedStates.set(i, false);
			}
		}
		// Groups are expanded only when there is something to show; otherwise the no-match text
		// for the full list is used.
		if (liveActivity.groupedMatches.size() <= 0) {
			liveActivity.noMatchLayout.setVisibility(View.VISIBLE);
			liveActivity.noMatchText.setText(liveActivity.activity.getString(R.string.live_zq_noteamalerm));
		} else {
			liveActivity.expandAllGroups();
			liveActivity.postRefresh();
			liveActivity.matchAdapter.notifyDataSetChanged();
		}
	}
}
