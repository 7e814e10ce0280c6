/*
 * Presents activity.groupedMatches as an expandable list: each Group is a date header and each
 * MatchInfo is a match row under it. Every getter reads the activity's list on each call, so
 * changes to it need notifyDataSetChanged, which first resets FloatExpandableListView's state.
 * Child rows take their text, colours and visibility from the activity's helper methods. They also
 * attach a follow-toggle listener and a detail listener. Headers record the measured size of a
 * recycled header, which getTabCount and getPageCount return.
 */
package com.tencent.QQLottery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Group;
import com.tencent.QQLottery.model.MatchInfo;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.view.ExpandableDataAdapter;
import com.tencent.QQLottery.view.FloatExpandableListView;

/**
 * 赛事列表Adapter
 * @ClassName: ScoreExpandableAdapter
 * */
final class ScoreExpandableAdapter extends ExpandableDataAdapter {
	final LiveScoresZqAllActivity activity;
	/**
	 * Both sizes are set only when a recycled header is rebound, so they stay 0 until then.
	 */
	private int measuredHeight;//复用的group view的高度
	private int measuredWidth;//复用的group view的宽度

	ScoreExpandableAdapter(LiveScoresZqAllActivity paramLiveScoresZqAllActivity) {
		this.activity = paramLiveScoresZqAllActivity;
	}

	/**
	 * The base class's getTabCount returns the recycled header's measured height in pixels here,
	 * not a count.
	 */
	@Override
	public final int getTabCount() {
		return measuredHeight;
	}

	@Override
	public final int getPageCount() {
		return measuredWidth;
	}

	/**
	 * An out-of-range group or child index returns null instead of throwing, and getChildView then
	 * skips binding.
	 */
	@Override
	public final Object getChild(int paramInt1, int paramInt2) {
		if (activity.groupedMatches.size() <= paramInt1)
			return null;
		else if (((Group) activity.groupedMatches.get(paramInt1)).items.size() <= paramInt2)
			return null;
		else
			return ((Group) activity.groupedMatches.get(paramInt1)).items
					.get(paramInt2);
	}

	@Override
	public final long getChildId(int paramInt1, int paramInt2) {
		// Every id is 0, which matches hasStableIds returning false.
		return 0L;
	}

	@Override
	public final View getChildView(int paramInt1, int paramInt2,
			boolean paramBoolean, View paramView, ViewGroup paramViewGroup) {
		ScoreChildViewHolder localChildViewHolder;
		// A new row builds its holder once and stores it as the tag. Recycled rows reuse that tag,
		// so the tag must be a ScoreChildViewHolder.
		if (paramView == null) {
			localChildViewHolder = new ScoreChildViewHolder(activity);
			paramView = LayoutInflater.from(activity.context).inflate(
					R.layout.livescore_zqlist_child, null);
			localChildViewHolder.leagueText = ((TextView) paramView
					.findViewById(R.id.league_tv));
			localChildViewHolder.matchTimeText = ((TextView) paramView
					.findViewById(R.id.matchtime_tv));
			localChildViewHolder.statusText = ((TextView) paramView
					.findViewById(R.id.consumetime_tv));
			localChildViewHolder.halfScoreText = ((TextView) paramView
					.findViewById(R.id.halfscore_tv));// 半场比分
			localChildViewHolder.hostYellowText = ((TextView) paramView
					.findViewById(R.id.yellowcard_host_tv));
			localChildViewHolder.hostRedText = ((TextView) paramView
					.findViewById(R.id.redcard_host_tv));
			localChildViewHolder.hostNameText = ((TextView) paramView
					.findViewById(R.id.host_tv));
			localChildViewHolder.wholeScoreText = ((TextView) paramView
					.findViewById(R.id.wholescore_tv));// 全场比分
			localChildViewHolder.guestRedText = ((TextView) paramView
					.findViewById(R.id.redcard_guest_tv));
			localChildViewHolder.guestYellowText = ((TextView) paramView
					.findViewById(R.id.yellowcard_guest_tv));
			localChildViewHolder.guestNameText = ((TextView) paramView
					.findViewById(R.id.guest_tv));
			localChildViewHolder.focusIcon = ((ImageView) paramView
					.findViewById(R.id.focus_iv));//收藏按钮
			paramView.setTag(localChildViewHolder);
		} else {
			localChildViewHolder = (ScoreChildViewHolder) paramView.getTag();
		}

		// When the item is null, the row is returned without rebinding, so a recycled row keeps
		// its old content and listeners.
		MatchInfo item = (MatchInfo) getChild(paramInt1, paramInt2);
		if (item != null) {
			paramView.setBackgroundResource(R.drawable.livezq_item_press_bg);
			localChildViewHolder.leagueText.setText(item.leagueName);
			localChildViewHolder.matchTimeText.setText(LotteryUtil.formatTimeHHmm(item.matchTime));
			localChildViewHolder.statusText.setText(activity.getStatusText(item));
			localChildViewHolder.statusText.setTextColor(LiveScoresZqAllActivity.getStatusColor(activity, item));
			// For example, host "1" and guest "0" give "半场1:0"; getIsShowHalf decides whether the
			// text is shown.
			localChildViewHolder.halfScoreText.setText("半场"+item.hostHalfScore+":"+item.guestHalfScore);
			localChildViewHolder.halfScoreText.setVisibility(activity.getIsShowHalf(item));
			localChildViewHolder.hostYellowText.setText(item.hostYellowCards);
			// Each card count's visibility comes from getVisible applied to that same string.
			localChildViewHolder.hostYellowText.setVisibility(activity.getVisible(item.hostYellowCards));
			localChildViewHolder.hostRedText.setText(item.hostRedCards);
			localChildViewHolder.hostRedText.setVisibility(activity.getVisible(item.hostRedCards));
			localChildViewHolder.hostNameText.setText(item.hostName);//主队
			localChildViewHolder.wholeScoreText.setText(activity.getWholeScore(item));
			localChildViewHolder.wholeScoreText.setTextColor(LiveScoresZqAllActivity.getScoreColor(activity, item));
			localChildViewHolder.guestRedText.setText(item.guestRedCards);
			localChildViewHolder.guestRedText.setVisibility(activity.getVisible(item.guestRedCards));
			localChildViewHolder.guestYellowText.setText(item.guestYellowCards);
			localChildViewHolder.guestYellowText.setVisibility(activity.getVisible(item.guestYellowCards));
			localChildViewHolder.guestNameText.setText(item.guestName);//客队
			// The icon reflects the match's current followed state. New listeners are made on
			// every bind, so a recycled row acts on its new match.
			localChildViewHolder.focusIcon.setBackgroundResource(LiveScoresZqAllActivity.getFocusIcon(activity, item.playId));
			localChildViewHolder.focusIcon.setOnClickListener(new ChildCollectClickListener(this, item));
			paramView.setOnClickListener(new ChildDetailClickListener(this, item));
		}
		return paramView;
	}

	@Override
	public final int getChildrenCount(int paramInt) {
		// Unlike getChild, there is no range check here, so paramInt must be a valid group index.
		return ((Group) activity.groupedMatches.get(paramInt)).items.size();
	}

	@Override
	public final Object getGroup(int paramInt) {
		if (activity.groupedMatches.size() <= paramInt)
			return null;
		return activity.groupedMatches.get(paramInt);
	}

	@Override
	public final int getGroupCount() {
		return activity.groupedMatches.size();
	}

	@Override
	public final long getGroupId(int paramInt) {
		return 0L;
	};

	@Override
	public final View getGroupView(int paramInt, boolean paramBoolean,
			View paramView, ViewGroup paramViewGroup) {
		GroupViewHolder localGroupViewHolder = null;
		// A newly inflated header has not been measured yet, so sizes are recorded only on the
		// recycled branch.
		if (paramView == null) {
			paramView = LayoutInflater.from(activity.context).inflate(
					R.layout.livescore_zqlist_group, null);
			localGroupViewHolder = new GroupViewHolder(activity);
			localGroupViewHolder.expandIcon = (ImageView) paramView
					.findViewById(R.id.iv_expand);
			localGroupViewHolder.dateText = ((TextView) paramView
					.findViewById(R.id.tv_matchdate));
			localGroupViewHolder.hiddenGroupText = ((TextView) paramView
					.findViewById(R.id.tv_hidden_groupos));
			paramView.setTag(localGroupViewHolder);
		} else {
			localGroupViewHolder = (GroupViewHolder) paramView.getTag();
			measuredHeight = paramView.getMeasuredHeight();
			measuredWidth = paramView.getMeasuredWidth();
		}
		// The indicator follows the list view's expansion state for this position, not any field
		// of the Group.
		if (activity.matchListView.isGroupExpanded(paramInt))
			localGroupViewHolder.expandIcon
					.setImageResource(R.drawable.img_indicator_pressed);
		else
			localGroupViewHolder.expandIcon
					.setImageResource(R.drawable.img_indicator);
		Group group = (Group) getGroup(paramInt);
		if (group != null) {
			localGroupViewHolder.dateText.setText(activity.formatDateWithWeekday(group.title));
			// The hidden text holds the group's position as a string, e.g. the third group gets
			// "2".
			localGroupViewHolder.hiddenGroupText.setText(String.valueOf(paramInt));
		}
		return paramView;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int paramInt1, int paramInt2) {
		// Rows are not selectable through the list; taps reach the ChildDetailClickListener set on
		// the row view.
		return false;
	}

	@Override
	public final void notifyDataSetChanged() {
		// The floating view state is reset before the list is told to redraw with the new data.
		FloatExpandableListView.resetState();
		super.notifyDataSetChanged();
	}
}
