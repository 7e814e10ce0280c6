/*
 * Shows the football match list, lets the user filter it by league and by handicap or
 * non-handicap, and collects picked matches in the shared Constants.selectedMatches list. onCreate
 * starts JczqMatchLoader, and refreshMatchList copies the matches of matchData that pass the
 * filters into filteredGroups. excludedKeys and itemCheckedFlags run parallel to allGroups: an
 * empty string marks an included league, otherwise it holds the league id, and the flag mirrors
 * that league's checkbox. The static selection vectors are shared with JczqBuyActivity and are
 * cleared when the user backs out.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.model.Pair;
import com.tencent.QQLottery.model.PlanList;
import com.tencent.QQLottery.model.Section;
import com.tencent.QQLottery.ui.base.SportsChooseBaseActivity;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.view.FloatExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * 竞彩足球，选择对战，串关
 */
public class JczqChooseActivity extends SportsChooseBaseActivity
{
	/**
	 * Per-league checkbox state, aligned by index with allGroups and excludedKeys.
	 */
	Vector itemCheckedFlags = new Vector();
	/**
	 * One entry per league in allGroups: "" when the league is shown, its id when it is filtered
	 * out; refreshMatchList skips matches whose leagueId appears here.
	 */
	Vector excludedKeys = new Vector();
	Vector leagueKeys = new Vector();
	HashMap groupMap = new HashMap();
	/**
	 * Decide which matches refreshMatchList keeps: a handicap other than "0", and a handicap of
	 * "0"; applyLeagueFilter sets them from the popup checkboxes.
	 */
	boolean showHandicap = true;
	boolean showNonHandicap = true;
	PlanList matchData = new PlanList();
	/**
	 * Groups currently shown, rebuilt by refreshMatchList from matchData.
	 */
	ArrayList filteredGroups = new ArrayList();
	ArrayList allGroups = new ArrayList();
	/**
	 * canSelectMore uses the literal 15; keep it equal to this value.
	 */
	private final int maxMatches = 15;
	/**
	 * Static and shared with JczqBuyActivity, which removes entries when a match is deleted and
	 * clears them when the slip is emptied.
	 */
	public static Vector selectedMatchIds = new Vector();
	public static Vector selectedMatchNames = new Vector();
	public static Vector selectedMatchCodes = new Vector();
	/**
	 * 各玩法投注页已选场次的所选项文字，以场次编号为键；投注页删除场次或清空时同步移除
	 */
	public static HashMap selectedTitles = new HashMap();

	@Override
	protected final void initChooseView()
	{
		statLabel = "jczq";
	}

	private TextView topTitleView;
	Button lotteryButton, selectLeagueButton, leagueFiveButton;
	LinearLayout loadingLayout, noResponseLayout, noMatchLayout;
	TextView selectedTipsView;

	private Button dismissButton, confirmButton, leagueAllButton,
			leagueReverseButton, refreshButton;
	private GridView leagueGridView;
	CheckBox handicapCheckBox, nonHandicapCheckBox;
	private View popupView;
	PopupWindow leaguePopup;

	FloatExpandableListView matchListView;
	JczqListAdapter matchAdapter;
	JczqLeagueAdapter leagueAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jczq_choose_view);
		topTitleView = (TextView) this.findViewById(R.id.tv_main_top);

		selectedTipsView = (TextView) this.findViewById(R.id.tv_selected_tips);
		selectedTipsView.setText(String.valueOf(Constants.selectedMatches.size()));

		topTitleView.setText(R.string.jczq_chooseTitle);
		lotteryButton = (Button) this.findViewById(R.id.btn_jczq_loty);
		loadingLayout = (LinearLayout) this.findViewById(R.id.ll_loadingprgress);

		noResponseLayout = (LinearLayout) this.findViewById(R.id.ll_no_response);
		noMatchLayout = (LinearLayout) this.findViewById(R.id.ll_no_matchs);
		refreshButton = (Button) this.findViewById(R.id.btn_refresh);
		refreshButton.setOnClickListener(clickListener);
		matchListView = (FloatExpandableListView) this.findViewById(R.id.elv_sport_expand);
		matchAdapter = new JczqListAdapter(this);
		matchListView.setAdapter(matchAdapter);
		matchListView.setGroupIndicator(null);

		// The league popup is inflated once, and its buttons share clickListener with the top-bar
		// buttons.
		popupView = LayoutInflater.from(this).inflate(R.layout.jczq_pop_view, null);

		selectLeagueButton = (Button) this.findViewById(R.id.btn_main_top_select_league);
		confirmButton = (Button) popupView.findViewById(R.id.btn_comfirm);
		dismissButton = (Button) popupView.findViewById(R.id.btn_dismiss);
		leagueAllButton = (Button) popupView.findViewById(R.id.btn_league_all);
		leagueReverseButton = (Button) popupView.findViewById(R.id.btn_league_reverse);
		leagueFiveButton = (Button) popupView.findViewById(R.id.btn_league_fiveleague);
		leagueAllButton.setOnClickListener(clickListener);
		leagueReverseButton.setOnClickListener(clickListener);
		leagueFiveButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		dismissButton.setOnClickListener(clickListener);
		selectLeagueButton.setOnClickListener(clickListener);
		leagueAllButton.setOnClickListener(clickListener);
		leagueReverseButton.setOnClickListener(clickListener);
		handicapCheckBox = (CheckBox) popupView.findViewById(R.id.cb_rangqiu);
		nonHandicapCheckBox = (CheckBox) popupView.findViewById(R.id.cb_feirangqiu);

		leagueGridView = (GridView) popupView.findViewById(R.id.gv_league);
		leagueAdapter = new JczqLeagueAdapter(this);

		// 设置选项
		leagueGridView.setAdapter(leagueAdapter);
		// Full-screen, focusable popup with a transparent background.
		leaguePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		leaguePopup.setFocusable(true);
		leaguePopup.update();
		leaguePopup.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));

		new JczqMatchLoader(this, (byte) 0).execute();

		lotteryButton.setOnClickListener(new JczqChooseNextListener(this));
	}

	/**
	 * 去掉三项都未选的场次，其余以场次编号为排序值，并刷新已选场数
	 */
	final void saveSelection()
	{
		// Walks backward so removing an entry does not shift the indexes still to visit.
		for (int i = Constants.selectedMatches.size() - 1; i >= 0; i--)
		{
			MatchItem match = (MatchItem) Constants.selectedMatches.get(i);
			if (!match.selected[0] && !match.selected[1] && !match.selected[2])
			{
				Constants.selectedMatches.remove(i);
			} else
			{
				match.sortKey = match.matchId;
			}
		}
		selectedTipsView.setText(String.valueOf(Constants.selectedMatches.size()));
	}

	/**
	 * 展开所有比赛分类，用于刷新列表完成后，全部展开
	 */
	final void expandAllGroups()
	{
		// Expands one group per entry in filteredGroups, so it belongs after refreshMatchList has
		// rebuilt that list.
		int N = filteredGroups.size();

		for (int i = 0; i < N; i++)
		{
			matchListView.expandGroup(i);
		}
	}

	final void refreshListAsync()
	{
		// A Handler made with no arguments binds to the calling thread's Looper, so the runnable
		// runs later on that thread, after the current work returns.
		Handler handler = new Handler();
		handler.post(new JczqChooseLayoutRunnable(this));
	}

	private View.OnClickListener clickListener = new JczqChooseClickListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// On the first back-key event, all selection state and loaded groups are cleared so the
		// next visit starts empty; the event still goes to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			selectedMatchIds.clear();
			selectedMatchNames.clear();
			selectedMatchCodes.clear();
			allGroups.clear();
			filteredGroups.clear();
			Constants.selectedMatches.clear();
		}

		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		// On return from another screen, the tip count and list are refreshed to show changes made
		// to Constants.selectedMatches.
		refreshListAsync();

		selectedTipsView.setText(String.valueOf(Constants.selectedMatches.size()));
		matchAdapter.notifyDataSetChanged();
	}

	static int getHandicapSign(String s)
	{
		// Throws NumberFormatException if s is not an integer string.
		return Integer.parseInt(s);
	}

	/**
	 * 联赛全选或反选
	 */
	static void selectLeagues(JczqChooseActivity activity, boolean selectAll)
	{
		// Invert flips both the exclusion entry and the checkbox flag of each league; select-all
		// includes and checks every league. excludedKeys and itemCheckedFlags are indexed by
		// allGroups position, so all three need the same size.
		for (int i = 0; i < activity.allGroups.size(); i++)
		{
			String id = ((Pair) activity.allGroups.get(i)).name;
			if (!selectAll)
			{
				if (activity.excludedKeys.contains(id))
				{
					activity.excludedKeys.set(i, "");
				} else
				{
					activity.excludedKeys.set(i, id);
				}
				if ((Boolean) activity.itemCheckedFlags.get(i))
				{
					activity.itemCheckedFlags.set(i, false);
				} else
				{
					activity.itemCheckedFlags.set(i, true);
				}
			} else
			{
				activity.excludedKeys.set(i, "");
				activity.itemCheckedFlags.set(i, true);
			}
		}
		activity.leagueAdapter.notifyDataSetChanged();
	}

	/**
	 * 已选中该场比赛，或已选场数未达上限时可以选择
	 */
	static boolean canSelectMore(String matchId)
	{
		// With 15 matches chosen, an id already among them returns true and a new id returns
		// false; with 14, any id returns true.
		boolean selected = false;
		for (int i = 0, N = Constants.selectedMatches.size(); i < N; i++)
		{
			if (matchId.equalsIgnoreCase(((MatchItem) Constants.selectedMatches.get(i)).matchId))
			{
				selected = true;
				break;
			}
		}
		return selected || Constants.selectedMatches.size() < 15;
	}

	/**
	 * 有五大联赛的比赛时显示五大联赛按钮
	 */
	static void prepareLeaguePopup(JczqChooseActivity activity)
	{
		String[] names = activity.getResources().getStringArray(R.array.fiveLeagueNames);
		int N = names.length;
		// Stops at the first league whose code is in fiveLeagueNames; nothing here hides the
		// button.
		for (int i = 0; i < activity.allGroups.size(); i++)
		{
			String name = ((Pair) activity.allGroups.get(i)).code;
			for (int j = 0; j < N; j++)
			{
				if (name.equalsIgnoreCase(names[j]))
				{
					activity.leagueFiveButton.setVisibility(View.VISIBLE);
					return;
				}
			}
		}
	}

	static void applyLeagueFilter(JczqChooseActivity activity)
	{
		// Only reads the popup checkboxes; the list changes only when refreshMatchList runs.
		activity.showHandicap = activity.handicapCheckBox.isChecked();
		activity.showNonHandicap = activity.nonHandicapCheckBox.isChecked();
	}

	/**
	 * 按联赛和让球选项筛选比赛列表
	 */
	static void refreshMatchList(JczqChooseActivity activity)
	{
		// The shown list is emptied and the adapter notified before the rebuild.
		activity.filteredGroups.clear();
		activity.matchAdapter.notifyDataSetChanged();
		int size = activity.matchData.extras.size();
		for (int i = 0; i < size; i++)
		{
			Section group = new Section();
			Section source = (Section) activity.matchData.extras.get(i);
			int count = source.items.size();
			for (int j = 0; j < count; j++)
			{
				MatchItem item = (MatchItem) source.items.get(j);
				String leagueId = item.leagueId;
				// A match is kept if its league is not excluded and its handicap fits a checked
				// option; handicap "0" counts as non-handicap, so with both options off nothing is
				// kept.
				if (!activity.excludedKeys.contains(leagueId))
				{
					String handicap = item.handicap;
					if (activity.showHandicap && !handicap.equals("0"))
					{
						group.title = source.title;
						group.items.add((MatchItem) source.items.get(j));
					} else if (activity.showNonHandicap && handicap.equals("0"))
					{
						group.title = source.title;
						group.items.add((MatchItem) source.items.get(j));
					}
				}
			}
			// Sections that the filters leave empty are dropped, so filteredGroups indexes need
			// not match matchData.extras.
			if (group.items.size() > 0)
			{
				activity.filteredGroups.add(group);
			}
		}
		// Excluded leagues have their checkbox flag cleared so the popup agrees with the filter.
		for (int i = 0; i < activity.excludedKeys.size(); i++)
		{
			if (((String) activity.excludedKeys.get(i)).length() != 0)
			{
				activity.itemCheckedFlags.set(i, false);
			}
		}
		// With nothing left, a toast is shown and no group is expanded.
		if (activity.filteredGroups.size() <= 0)
		{
			CommonUtil.showToast(activity,
					activity.getResources().getString(R.string.jczq_filter_nodataalerm));
			activity.matchListView.refreshFloatingGroup();
		} else
		{
			activity.expandAllGroups();
			activity.matchAdapter.notifyDataSetChanged();
			activity.refreshListAsync();
			activity.matchListView.refreshFloatingGroup();
		}
	}

	/**
	 * 只选中五大联赛
	 */
	static void selectFiveLeagues(JczqChooseActivity activity)
	{
		String[] names = activity.getResources().getStringArray(R.array.fiveLeagueNames);
		int N = names.length;
		// Every league is first excluded and unchecked, then re-included and checked if its code
		// matches a fiveLeagueNames entry, so only those leagues stay shown.
		for (int i = 0; i < activity.allGroups.size(); i++)
		{
			String name = ((Pair) activity.allGroups.get(i)).code;
			String id = ((Pair) activity.allGroups.get(i)).name;
			activity.excludedKeys.set(i, id);
			activity.itemCheckedFlags.set(i, false);
			for (int j = 0; j < N; j++)
			{
				if (name.equalsIgnoreCase(names[j]))
				{
					activity.excludedKeys.set(i, "");
					activity.itemCheckedFlags.set(i, true);
				}
			}
		}
		activity.leagueAdapter.notifyDataSetChanged();
	}
}
