/*
 * Serves JczqChooseActivity's match list as groups of matches, read from filteredGroupsMap under
 * the activity's current play type, so changing that type and notifying swaps the whole list. Each
 * child row shows teams, deadline and selection state, and may open an inline history panel filled
 * from the activity's cachedMatches. Taps reach three listeners built on each bind.
 * BetClickListener sets the activity's current match and then calls the abstract updatePanel,
 * which each subclass implements to fill its own popup panel.
 */
package com.tencent.QQLottery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.ItemGroup;
import com.tencent.QQLottery.model.MatchHistory;
import com.tencent.QQLottery.model.MatchItem2;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.BaseExpandableAdapter;
import com.tencent.QQLottery.view.FloatExpandableListView;

import java.util.ArrayList;

abstract class JczqChooseListAdapter extends BaseExpandableAdapter {
  /**
   * Measured size of the last recycled group view, reported through getRowCount and
   * getColumnCount; both stay 0 until a group view is reused.
   */
  private int    height;
  private int    width;
  final JczqChooseActivity activity;

  JczqChooseListAdapter(JczqChooseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final int getRowCount() {
    return height;
  }

  @Override
  public final int getColumnCount() {
    return width;
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    // Returns null instead of throwing when the group or child index is past the end; the list for
    // the current play type must exist in the map.
    return (((ArrayList<?>) this.activity.filteredGroupsMap.get(this.activity.currentPlayType)).size() > groupPosition)
        && (((ItemGroup) ((ArrayList<?>) this.activity.filteredGroupsMap.get(this.activity.currentPlayType)).get(groupPosition)).items
            .size() > childPosition) ? ((ItemGroup) ((ArrayList<?>) this.activity.filteredGroupsMap.get(this.activity.currentPlayType)).get(groupPosition)).items
        .get(childPosition)
        : null;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // Ids are plain positions, which matches hasStableIds returning false.
    return childPosition;
  }

  @Override
  public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
      ViewGroup parent) {
    ChildViewHolder2 holder;
    // New rows inflate jczq_list_child_view_bf and keep the looked-up views in a ChildViewHolder2
    // tag; recycled rows reuse that holder.
    if (convertView == null) {
      holder = new ChildViewHolder2(this.activity);
      convertView = LayoutInflater.from(this.activity.hostActivity).inflate(R.layout.jczq_list_child_view_bf, null);
      holder.titleText = (TextView) convertView.findViewById(R.id.tv_competition);
      holder.oddsText = (TextView) convertView.findViewById(R.id.tv_deadline);
      holder.hostNameView = (TextView) convertView.findViewById(R.id.tv_jz_item_hostname);
      holder.guestNameView = (TextView) convertView.findViewById(R.id.tv_jz_item_guestname);
      holder.selectView = (TextView) convertView.findViewById(R.id.tv_jz_item_select);
      // The parent layout of the competition text is the tap target that later receives the
      // HistoryToggleListener.
      holder.spfContainer = ((LinearLayout) holder.titleText.getParent());
      holder.rqspfContainer = ((LinearLayout) convertView.findViewById(R.id.ll_jz_history));
      holder.divider = convertView.findViewById(R.id.v_divider);
      holder.countText = ((TextView) convertView.findViewById(R.id.history_win));
      holder.stakeText = ((TextView) convertView.findViewById(R.id.history_ping));
      holder.bonusText = ((TextView) convertView.findViewById(R.id.history_fu));
      holder.statusText = ((TextView) convertView.findViewById(R.id.host_pm));
      holder.hintText = ((TextView) convertView.findViewById(R.id.guest_pm));
      holder.summaryText = ((TextView) convertView.findViewById(R.id.tv_history_loading));
      holder.bfContainer = ((LinearLayout) convertView.findViewById(R.id.ll_jc_more_history));
      holder.bqspfContainer = ((LinearLayout) convertView.findViewById(R.id.ll_sort));
      holder.zjqContainer = ((LinearLayout) convertView.findViewById(R.id.ll_jiaofeng));
      holder.hhContainer = ((LinearLayout) convertView.findViewById(R.id.ll_sort_history_title));
      holder.arrowIcon = ((ImageView) convertView.findViewById(R.id.iv_history));
      convertView.setTag(holder);
    } else {
      holder = (ChildViewHolder2) convertView.getTag();
    }
    MatchItem2 match = (MatchItem2) getChild(groupPosition, childPosition);
    if (match != null) {
      holder.titleText.setText(match.competitionName);
      // The deadline shows as the formatted time of day followed by 截止.
      holder.oddsText.setText(new StringBuilder(String.valueOf(LotteryUtils.formatTimeOfDay(match.deadline)))
          .append("截止").toString());
      holder.hostNameView.setText(match.hostName);
      holder.guestNameView.setText(match.guestName);
      // Selection text comes from the static selectedTitles map keyed by match id. Rows without an
      // entry are reset, since a recycled view still carries its previous text.
      if (JczqChooseActivity.selectedTitles.keySet().contains(match.matchId))
        JczqChooseActivity.showSelectedText((String) JczqChooseActivity.selectedTitles.get(match.matchId), holder.selectView);
      else {
        JczqChooseActivity.resetTextView(this.activity, holder.selectView);
      }
      // A match id in selectedGroupKeys marks its history panel as open. The panel, divider,
      // ll_sort and ll_jiaofeng show, the title row and loading text hide, and the arrow turns
      // INVISIBLE (4) so it keeps its space.
      if (this.activity.selectedGroupKeys
          .contains(match.matchId)) {
        holder.rqspfContainer.setVisibility(0);
        holder.divider.setVisibility(0);
        holder.hhContainer.setVisibility(8);
        holder.summaryText.setVisibility(8);
        holder.bqspfContainer.setVisibility(0);
        holder.zjqContainer.setVisibility(0);
        holder.arrowIcon.setVisibility(4);
        // Without cached history the text fields are cleared and the loading hint shown. Loading is
        // started only from HistoryToggleListener.
        MatchHistory matchHistory = (MatchHistory) this.activity.cachedMatches.get(match.matchId);
        if (matchHistory != null) {
          holder.countText.setText(matchHistory.winRate);
          holder.stakeText.setText(matchHistory.drawRate);
          holder.bonusText.setText(matchHistory.lossRate);
          holder.statusText.setText(matchHistory.hostRank);
          holder.hintText.setText(matchHistory.guestRank);
          // betId decides whether ll_jc_more_history shows, the same rule
          // HistoryLoadTask.onSuccess applies.
          if (Tools.isNotEmpty(matchHistory.betId))
            holder.bfContainer.setVisibility(0);
          else
            holder.bfContainer.setVisibility(8);
        } else {
          // Clearing matters on recycled rows, which would otherwise still show another match's
          // figures while the loading hint is up.
          holder.countText.setText("");
          holder.stakeText.setText("");
          holder.bonusText.setText("");
          holder.statusText.setText("");
          holder.hintText.setText("");
          holder.bfContainer.setVisibility(8);
          holder.summaryText.setVisibility(0);
        }
      } else {
        // Closed rows hide the history panel and divider and show the arrow.
        holder.rqspfContainer.setVisibility(8);
        holder.divider.setVisibility(8);
        holder.arrowIcon.setVisibility(0);
      }
      // Listeners are created on every bind so that a recycled view acts on its current match, not
      // the one it was first built for.
      holder.selectView.setOnClickListener(new BetClickListener(this, match));

      holder.spfContainer.setOnClickListener(new HistoryToggleListener(this, holder, match));

      holder.bfContainer.setOnClickListener(new LiveScoreClickListener(this, match));
    }
    return convertView;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // Unlike getChild and getGroup, this count does not check bounds, so an out-of-range group
    // index throws.
    return ((ItemGroup) ((ArrayList<?>) this.activity.filteredGroupsMap.get(this.activity.currentPlayType))
        .get(groupPosition)).items.size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    // Yields null for a group index past the end; getGroupView then leaves the name and count
    // texts unchanged.
    return (((ArrayList<?>) this.activity.filteredGroupsMap.get(this.activity.currentPlayType)).size() > groupPosition) ? ((ArrayList<?>) this.activity.filteredGroupsMap
        .get(this.activity.currentPlayType)).get(groupPosition)
        : null;
  }

  @Override
  public int getGroupCount() {
    // The list for the current play type must be present in filteredGroupsMap, or this throws.
    return ((ArrayList<?>) this.activity.filteredGroupsMap.get(this.activity.currentPlayType)).size();
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    GroupViewHolder2 groupHolder;
    if (convertView == null) {
      convertView = LayoutInflater.from(this.activity.hostActivity).inflate(R.layout.jczq_list_group_view, null);
      groupHolder = new GroupViewHolder2(this.activity);
      groupHolder.expandIcon = ((ImageView) convertView.findViewById(R.id.iv_expandTag));
      groupHolder.groupNameView = ((TextView) convertView.findViewById(R.id.tv_group));
      groupHolder.groupCountView = ((TextView) convertView.findViewById(R.id.tv_groupcount));
      convertView.setTag(groupHolder);
    } else {
      groupHolder = (GroupViewHolder2) convertView.getTag();
      // remember the measured size of a recycled group view
      this.height = convertView.getMeasuredHeight();
      this.width = convertView.getMeasuredWidth();
    }
    // The icon follows the list view's actual expanded state for this position rather than a
    // stored flag.
    if (this.activity.matchListView.isGroupExpanded(groupPosition))
      groupHolder.expandIcon.setImageResource(R.drawable.img_indicator_pressed);
    else {
      groupHolder.expandIcon.setImageResource(R.drawable.img_indicator);
    }
    ItemGroup itemGroup = (ItemGroup) getGroup(groupPosition);
    if (itemGroup != null) {
      groupHolder.groupNameView.setText(itemGroup.groupName);
      // The count label reads 有N场比赛, e.g. 有3场比赛 for a group of three matches.
      groupHolder.groupCountView.setText("有" + itemGroup.items.size() + "场比赛");
    }
    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Rows are not selectable as a whole; taps are handled by the listeners set on their inner
    // views.
    return false;
  }

  @Override
  public void notifyDataSetChanged() {
    // Clears FloatExpandableListView's shared state before the base class notifies observers of
    // the change.
    FloatExpandableListView.clearState();
    super.notifyDataSetChanged();
  }

  /**
   * BetClickListener calls this after setting currentMatch, so implementations can read it; each
   * one fills one popup panel from that match.
   */
  protected abstract void updatePanel();
}
