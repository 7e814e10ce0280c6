/*
 * Binds the Beijing single-match list. The groups are the Bucket entries of activity.matchGroups,
 * and the children are their JczqMatchEntity matches, each with three selectable rows for win,
 * draw and loss. Picked state lives in three static Vectors on BdChooseActivity that hold
 * matchIds, and optionKeys chooses one per row. Each bind copies that state into match.selections,
 * restyles the rows with styleRow and attaches a BdOptionClickListener to each row.
 * updateSelectedMatches keeps AppConstants.listAr in step with those flags. The measured group
 * size is exposed through getTabCount and getPageCount.
 */
package com.tencent.QQLottery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Bucket;
import com.tencent.QQLottery.model.JczqMatchEntity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.ExpandableDataAdapter;
import com.tencent.QQLottery.view.FloatExpandableListView;

import java.util.Vector;

/**
 * 北京单场比赛列表：分组为按日期筛选后的 matchGroups，每场三行可选（主胜、平、主负）
 */
final class MatchExpandAdapter extends ExpandableDataAdapter {
	final BdChooseActivity activity;
	/**
	 * The measured height and width of a recycled group view. Both stay 0 until getGroupView
	 * reuses a group view.
	 */
	private int groupHeight;
	private int groupWidth;

	MatchExpandAdapter(BdChooseActivity activity) {
		this.activity = activity;
	}

	/** 各项已选比赛的 matchId：0 主胜、1 平、2 主负 */
	static Vector optionKeys(int option) {
		switch (option) {
		case 0:
			return BdChooseActivity.selectId;
		case 1:
			return BdChooseActivity.handicaps;
		default:
			return BdChooseActivity.scores;
		}
	}

	/** 有任一项选中的比赛放入已选列表，全都未选的移出，并刷新已选场数 */
	static void updateSelectedMatches(MatchExpandAdapter adapter, JczqMatchEntity match) {
		// A match counts as selected when any of its three options is set.
		boolean selected = match.selections[0] || match.selections[1] || match.selections[2];
		int index = -1;
		// The search compares matchId, not object identity, so a different JczqMatchEntity object
		// for the same match is still found. The first match found is used.
		for (int i = 0; i < AppConstants.listAr.size(); i++) {
			if (((JczqMatchEntity) AppConstants.listAr.get(i)).matchId.equals(match.matchId)) {
				index = i;
				break;
			}
		}
		// Only a change of state touches the list: a selected match already present is not added
		// again, and an unselected match that is absent stays out.
		if (index < 0 && selected) {
			AppConstants.listAr.add(match);
		} else if (index >= 0 && !selected) {
			AppConstants.listAr.remove(index);
		}
		adapter.activity.selectedTips.setText(String.valueOf(AppConstants.listAr.size()));
	}

	final void styleRow(BdChildViewHolder holder, int option, boolean selected) {
		TextView[] texts;
		// Each option maps to its team or versus text, its label and its odds text. Option 2, and
		// any other value, uses the guest row.
		if (option == 0) {
			texts = new TextView[] { holder.hostText, holder.winLabel, holder.hostSpText };
		} else if (option == 1) {
			texts = new TextView[] { holder.versusText, holder.pingLabel, holder.versusSpText };
		} else {
			texts = new TextView[] { holder.guestText, holder.lossLabel, holder.guestSpText };
		}
		if (selected) {
			holder.rows[option].setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.jczq_select_bg));
		} else {
			// -1 is the colour int 0xFFFFFFFF, which is white; text in a selected row is also set
			// to white below.
			holder.rows[option].setBackgroundColor(-1);
		}
		for (int i = 0; i < texts.length; i++) {
			if (selected) {
				texts[i].setTextColor(-1);
			} else {
				// In an unselected row, the first text (team name or versus text) uses txt_deep,
				// and the label and odds use txt_middle.
				texts[i].setTextColor(activity.getResources().getColor(i == 0 ? R.color.txt_deep : R.color.txt_middle));
			}
		}
	}

	@Override
	public final int getTabCount() {
		return groupHeight;
	}

	@Override
	public final int getPageCount() {
		return groupWidth;
	}

	@Override
	public final Object getChild(int group, int child) {
		// An out-of-range group or child gives null, and getChildView checks for null before
		// binding.
		if (activity.matchGroups.size() <= group || ((Bucket) activity.matchGroups.get(group)).bucketItems.size() <= child) {
			return null;
		}
		return ((Bucket) activity.matchGroups.get(group)).bucketItems.get(child);
	}

	@Override
	public final long getChildId(int group, int child) {
		// Every child has the same id, which fits hasStableIds returning false.
		return 0;
	}

	@Override
	public final View getChildView(int group, int child, boolean isLast, View view, ViewGroup parent) {
		BdChildViewHolder holder;
		if (view == null) {
			holder = new BdChildViewHolder(activity);
			view = LayoutInflater.from(activity).inflate(R.layout.jczq_list_child_view, null);
			holder.competitionText = (TextView) view.findViewById(R.id.tv_competition);
			holder.deadlineText = (TextView) view.findViewById(R.id.tv_deadline);
			holder.hostText = (TextView) view.findViewById(R.id.tv_host);
			holder.winLabel = (TextView) view.findViewById(R.id.tv_win_lable);
			holder.hostSpText = (TextView) view.findViewById(R.id.tv_host_sp);
			holder.versusText = (TextView) view.findViewById(R.id.tv_versus);
			holder.pingLabel = (TextView) view.findViewById(R.id.tv_ping_lable);
			holder.versusSpText = (TextView) view.findViewById(R.id.tv_versus_sp);
			holder.guestText = (TextView) view.findViewById(R.id.tv_guest);
			holder.lossLabel = (TextView) view.findViewById(R.id.tv_loss_lable);
			holder.guestSpText = (TextView) view.findViewById(R.id.tv_guest_sp);
			holder.handicapText = (TextView) view.findViewById(R.id.tv_rangqiu);
			holder.rangQLeftText = (TextView) view.findViewById(R.id.rangQLeft);
			holder.rangQRightText = (TextView) view.findViewById(R.id.rangQRight);
			// 同 jczq_list_child_view 的嵌套：主队行是 tv_host 的祖父，平、客两行是各自文字的父布局
			holder.rows[0] = (LinearLayout) holder.hostText.getParent().getParent();
			holder.rows[1] = (LinearLayout) holder.versusText.getParent();
			holder.rows[2] = (LinearLayout) holder.guestText.getParent();
			view.setTag(holder);
		} else {
			holder = (BdChildViewHolder) view.getTag();
		}
		JczqMatchEntity match = (JczqMatchEntity) getChild(group, child);
		if (match != null) {
			holder.competitionText.setText(match.matchName);
			holder.deadlineText.setText(LotteryUtils.formatTimeOfDay(match.endTime) + "截止");
			holder.hostText.setText(match.homeTeam);
			holder.hostSpText.setText(match.winOdds);
			holder.versusSpText.setText(match.drawOdds);
			holder.guestText.setText(match.visitTeam);
			holder.guestSpText.setText(match.loseOdds);
			// An empty rangQiu counts as no handicap. A positive value is shown in jc_red with a
			// plus sign, so "1" shows as "+1". A negative value is shown in jc_green as sent, such
			// as "-1". Zero hides the handicap and its two side texts.
			int handicap = Tools.isNotEmpty(match.rangQiu) ? BdChooseActivity.toInt(match.rangQiu) : 0;
			if (handicap != 0) {
				holder.handicapText.setVisibility(View.VISIBLE);
				holder.rangQLeftText.setVisibility(View.VISIBLE);
				holder.rangQRightText.setVisibility(View.VISIBLE);
				holder.handicapText.setTextColor(activity.getResources().getColor(handicap > 0 ? R.color.jc_red : R.color.jc_green));
				holder.handicapText.setText(handicap > 0 ? "+" + match.rangQiu : match.rangQiu);
			} else {
				holder.handicapText.setVisibility(View.GONE);
				holder.rangQLeftText.setVisibility(View.GONE);
				holder.rangQRightText.setVisibility(View.GONE);
				// Clearing the text keeps a recycled row from carrying an earlier match's
				// handicap.
				holder.handicapText.setText("");
			}
			// 选中状态按 matchId 从三个已选集合恢复，回收的行不会带着上一场的样式
			for (int option = 0; option < 3; option++) {
				match.selections[option] = optionKeys(option).contains(match.matchId);
				styleRow(holder, option, match.selections[option]);
				// A new listener on each bind ties the row to the match now shown, since holders
				// and rows are reused.
				holder.rows[option].setOnClickListener(new BdOptionClickListener(this, match, holder, option));
			}
		}
		return view;
	}

	@Override
	public final int getChildrenCount(int group) {
		// group must be below getGroupCount, because this reads matchGroups directly.
		return ((Bucket) activity.matchGroups.get(group)).bucketItems.size();
	}

	@Override
	public final Object getGroup(int group) {
		if (activity.matchGroups.size() <= group) {
			return null;
		}
		return activity.matchGroups.get(group);
	}

	@Override
	public final int getGroupCount() {
		return activity.matchGroups.size();
	}

	@Override
	public final long getGroupId(int group) {
		return group;
	}

	@Override
	public final View getGroupView(int group, boolean expanded, View view, ViewGroup parent) {
		BdChooseItemHolder holder;
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.jczq_list_group_view, null);
			holder = new BdChooseItemHolder(activity);
			holder.image = (ImageView) view.findViewById(R.id.iv_expandTag);
			holder.label = (TextView) view.findViewById(R.id.tv_group);
			holder.detail = (TextView) view.findViewById(R.id.tv_groupcount);
			view.setTag(holder);
		} else {
			holder = (BdChooseItemHolder) view.getTag();
			// 只有回收的分组视图已量过尺寸，浮动标题按它的大小摆放
			groupHeight = view.getMeasuredHeight();
			groupWidth = view.getMeasuredWidth();
		}
		// The indicator icon follows the group's expanded state in sport_expand.
		if (activity.sport_expand.isGroupExpanded(group)) {
			holder.image.setImageResource(R.drawable.img_indicator_pressed);
		} else {
			holder.image.setImageResource(R.drawable.img_indicator);
		}
		Bucket bucket = (Bucket) getGroup(group);
		if (bucket != null) {
			holder.label.setText(bucket.bucketName);
			// Shows the group's match count; a bucket of 5 matches shows 有5场比赛.
			holder.detail.setText("有" + bucket.bucketItems.size() + "场比赛");
		}
		return view;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int group, int child) {
		// Rows cannot be selected through the list; picks are made through the row click listeners
		// set in getChildView.
		return false;
	}

	@Override
	public final void notifyDataSetChanged() {
		// The static state of FloatExpandableListView is reset before the list is redrawn from the
		// changed data.
		FloatExpandableListView.resetState();
		super.notifyDataSetChanged();
	}
}
