/*
 * Binds the activity's filteredGroups into an expandable list. Each Section becomes a group header
 * showing its date and match count, and each MatchItem becomes a child row with host, draw and
 * guest cells plus a collapsible history panel. Child rows are styled from the activity's static
 * selection sets and leagueKeys, not from the item's own flags. Each bind attaches fresh click
 * listeners that flip those sets, the item's flags and Constants.selectedMatches, and
 * updateSelectedMatches then realigns that list and the activity's counter text.
 */
package com.tencent.QQLottery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.ChoiceDetail;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.model.Section;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.view.ExpandableDataAdapter;
import com.tencent.QQLottery.view.FloatExpandableListView;

final class JczqListAdapter extends ExpandableDataAdapter {
    /**
     * Owning screen. Its filteredGroups, groupMap and leagueKeys, and the Android activity held in
     * its activity field, are read on every bind.
     */
    final JczqChooseActivity activity;
    /**
     * Measured height and width of a recycled group view, recorded in getGroupView and returned by
     * getTabCount and getPageCount. Both stay 0 until a group view is reused.
     */
    private int groupHeight;
    private int groupWidth;

    JczqListAdapter(JczqChooseActivity jczqChooseActivity) {
        this.activity = jczqChooseActivity;
    }

    /**
     * Applies the picked look to the host cell: the jczq_select_bg drawable, and white text (-1 is
     * 0xFFFFFFFF) on all six host texts, including the handicap ones.
     */
    final void setHostSelectedStyle(ChildViewHolder2 holder) {
        holder.hostLayout.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.jczq_select_bg));
        holder.hostText.setTextColor(-1);
        holder.winLabelText.setTextColor(-1);
        holder.hostSpText.setTextColor(-1);
        holder.handicapText.setTextColor(-1);
        holder.handicapLeftText.setTextColor(-1);
        holder.handicapRightText.setTextColor(-1);
    }

    /**
     * Restores the unpicked host cell with a white background and deep or middle text colours. The
     * handicap text turns red when d is positive and green when d is negative; when d is 0 its
     * colour is not touched, and getChildView hides those texts for a zero sign.
     */
    final void setHostStyle(ChildViewHolder2 holder, double d) {
        holder.hostLayout.setBackgroundColor(-1);
        holder.hostText.setTextColor(this.activity.activity.getResources().getColor(R.color.txt_deep));
        holder.winLabelText.setTextColor(this.activity.activity.getResources().getColor(R.color.txt_middle));
        holder.hostSpText.setTextColor(this.activity.activity.getResources().getColor(R.color.txt_middle));
        holder.handicapLeftText.setTextColor(this.activity.activity.getResources().getColor(R.color.txt_deep));
        holder.handicapRightText.setTextColor(this.activity.activity.getResources().getColor(R.color.txt_deep));
        if (d != 0.0d) {
            if (d > 0.0d) {
                holder.handicapText.setTextColor(this.activity.activity.getResources().getColor(R.color.jc_red));
            } else {
                holder.handicapText.setTextColor(this.activity.activity.getResources().getColor(R.color.jc_green));
            }
        }
    }

    // Syncs the match into the shared selection list and refreshes the selection counter.
    static void updateSelectedMatches(JczqListAdapter adapter, MatchItem match) {
        // Linear search for an entry with the same matchId, compared ignoring case; notFound
        // records whether the loop ran past the end.
        int size = Constants.selectedMatches.size();
        int i = 0;
        boolean notFound;
        while (true) {
            if (i >= size) {
                notFound = true;
                break;
            }
            MatchItem selected = (MatchItem) Constants.selectedMatches.get(i);
            if (!match.matchId.equalsIgnoreCase(selected.matchId)) {
                i++;
                continue;
            }
            // Found: an item with none of the three picks left is dropped, otherwise its slot is
            // replaced by this item. For example, with the list [A, B] and B's last pick cleared,
            // i = 1 matches, all flags are false, B is removed and the counter shows 1.
            boolean[] flags = match.selected;
            if (!flags[0] && !flags[1] && !flags[2]) {
                Constants.selectedMatches.remove(i);
            } else {
                Constants.selectedMatches.set(i, match);
            }
            notFound = false;
            break;
        }
        // Not found: the item is appended only when JczqChooseActivity.canSelectMore allows, which
        // is the same check the click listeners make before setting a flag.
        if (notFound) {
            if (JczqChooseActivity.canSelectMore(match.matchId)) {
                Constants.selectedMatches.add(match);
            }
        }
        // There is one entry per matchId, so a match with both host and draw picked adds 1 to the
        // counter, not 2.
        adapter.activity.selectedTipsView.setText(String.valueOf(Constants.selectedMatches.size()));
    }

    /**
     * Guest counterpart of setHostSelectedStyle: the selection drawable and white text on the
     * three guest texts.
     */
    final void setGuestSelectedStyle(ChildViewHolder2 holder) {
        holder.guestLayout.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.jczq_select_bg));
        holder.guestText.setTextColor(-1);
        holder.lossLabelText.setTextColor(-1);
        holder.guestSpText.setTextColor(-1);
    }

    /**
     * Plain guest cell: white background, a deep team name, and middle colours for the label and
     * odds.
     */
    final void setGuestStyle(ChildViewHolder2 holder) {
        holder.guestLayout.setBackgroundColor(-1);
        holder.guestText.setTextColor(this.activity.activity.getResources().getColor(R.color.txt_deep));
        holder.lossLabelText.setTextColor(this.activity.activity.getResources().getColor(R.color.txt_middle));
        holder.guestSpText.setTextColor(this.activity.activity.getResources().getColor(R.color.txt_middle));
    }

    /**
     * Picked look for the draw cell, using the same drawable and white text as the other cells.
     */
    final void setDrawSelectedStyle(ChildViewHolder2 holder) {
        holder.drawLayout.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.jczq_select_bg));
        holder.versusText.setTextColor(-1);
        holder.drawLabelText.setTextColor(-1);
        holder.versusSpText.setTextColor(-1);
    }

    /**
     * Plain draw cell. The versus text uses the light colour, unlike the deep team names in the
     * host and guest cells.
     */
    final void setDrawStyle(ChildViewHolder2 holder) {
        holder.drawLayout.setBackgroundColor(-1);
        holder.versusText.setTextColor(this.activity.activity.getResources().getColor(R.color.txt_light));
        holder.drawLabelText.setTextColor(this.activity.activity.getResources().getColor(R.color.txt_middle));
        holder.versusSpText.setTextColor(this.activity.activity.getResources().getColor(R.color.txt_middle));
    }

    @Override
    public final int getTabCount() {
        return this.groupHeight;
    }

    @Override
    public final int getPageCount() {
        return this.groupWidth;
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing when either index is past the
     * end of filteredGroups or of that Section's items. getChildView skips binding for null.
     */
    @Override
    public final Object getChild(int groupPos, int childPos) {
        return (this.activity.filteredGroups.size() > groupPos && ((Section) this.activity.filteredGroups.get(groupPos)).items.size() > childPos) ? ((Section) this.activity.filteredGroups.get(groupPos)).items.get(childPos) : null;
    }

    /**
     * Every child reports id 0, in line with hasStableIds returning false.
     */
    @Override
    public final long getChildId(int groupPos, int childPos) {
        return 0L;
    }

    /**
     * The first call for a slot inflates jczq_list_child_view, looks up every view once and stores
     * the ChildViewHolder2 as the view's tag; later calls reuse that holder. Because views are
     * recycled, each visible property below is set on both branches of its condition. Listeners
     * are replaced on each bind so they point at the current MatchItem.
     */
    @Override
    public final View getChildView(int groupPos, final int childPos, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder2 childViewHolder2;
        if (convertView == null) {
            childViewHolder2 = new ChildViewHolder2(this.activity);
            convertView = LayoutInflater.from(this.activity.activity).inflate(R.layout.jczq_list_child_view, (ViewGroup) null);
            childViewHolder2.competitionText = (TextView) convertView.findViewById(R.id.tv_competition);
            childViewHolder2.deadlineText = (TextView) convertView.findViewById(R.id.tv_deadline);
            childViewHolder2.hostText = (TextView) convertView.findViewById(R.id.tv_host);
            childViewHolder2.winLabelText = (TextView) convertView.findViewById(R.id.tv_win_lable);
            childViewHolder2.hostSpText = (TextView) convertView.findViewById(R.id.tv_host_sp);
            childViewHolder2.guestText = (TextView) convertView.findViewById(R.id.tv_guest);
            childViewHolder2.lossLabelText = (TextView) convertView.findViewById(R.id.tv_loss_lable);
            childViewHolder2.guestSpText = (TextView) convertView.findViewById(R.id.tv_guest_sp);
            childViewHolder2.versusText = (TextView) convertView.findViewById(R.id.tv_versus);
            childViewHolder2.drawLabelText = (TextView) convertView.findViewById(R.id.tv_ping_lable);
            childViewHolder2.versusSpText = (TextView) convertView.findViewById(R.id.tv_versus_sp);
            childViewHolder2.handicapText = (TextView) convertView.findViewById(R.id.tv_rangqiu);
            childViewHolder2.handicapLeftText = (TextView) convertView.findViewById(R.id.rangQLeft);
            childViewHolder2.handicapRightText = (TextView) convertView.findViewById(R.id.rangQRight);
            // The host, guest and draw cells are the parents of their team texts, with the host
            // cell two levels up. These casts depend on that layout nesting.
            childViewHolder2.hostLayout = (LinearLayout) childViewHolder2.hostText.getParent().getParent();
            childViewHolder2.guestLayout = (LinearLayout) childViewHolder2.guestText.getParent();
            childViewHolder2.drawLayout = (LinearLayout) childViewHolder2.versusText.getParent();
            childViewHolder2.competitionLayout = (LinearLayout) childViewHolder2.competitionText.getParent();
            childViewHolder2.historyLayout = (LinearLayout) convertView.findViewById(R.id.ll_jz_history);
            childViewHolder2.divider = convertView.findViewById(R.id.v_divider);
            childViewHolder2.historyWinText = (TextView) convertView.findViewById(R.id.history_win);
            childViewHolder2.historyPingText = (TextView) convertView.findViewById(R.id.history_ping);
            childViewHolder2.historyFuText = (TextView) convertView.findViewById(R.id.history_fu);
            childViewHolder2.hostPmText = (TextView) convertView.findViewById(R.id.host_pm);
            childViewHolder2.guestPmText = (TextView) convertView.findViewById(R.id.guest_pm);
            childViewHolder2.historyLoadingText = (TextView) convertView.findViewById(R.id.tv_history_loading);
            childViewHolder2.moreHistoryLayout = (LinearLayout) convertView.findViewById(R.id.ll_jc_more_history);
            childViewHolder2.sortLayout = (LinearLayout) convertView.findViewById(R.id.ll_sort);
            childViewHolder2.jiaofengLayout = (LinearLayout) convertView.findViewById(R.id.ll_jiaofeng);
            childViewHolder2.sortHistoryTitleLayout = (LinearLayout) convertView.findViewById(R.id.ll_sort_history_title);
            convertView.setTag(childViewHolder2);
        } else {
            childViewHolder2 = (ChildViewHolder2) convertView.getTag();
        }
        MatchItem matchItem = (MatchItem) getChild(groupPos, childPos);
        if (matchItem != null) {
            childViewHolder2.competitionText.setText(matchItem.matchName);
            // Shows compoundTime as HH:mm followed by the 截止 suffix.
            childViewHolder2.deadlineText.setText(String.valueOf(LotteryUtil.formatTimeHHmm(matchItem.compoundTime)) + "截止");
            childViewHolder2.hostText.setText(matchItem.homeTeam);
            childViewHolder2.hostSpText.setText(matchItem.winOdds);
            childViewHolder2.guestText.setText(matchItem.awayTeam);
            childViewHolder2.guestSpText.setText(matchItem.loseOdds);
            childViewHolder2.versusSpText.setText(matchItem.drawOdds);
            childViewHolder2.handicapText.setText(matchItem.handicap);
            // A zero sign hides all three handicap texts. A positive sign shows the value in red
            // with + prepended, so a handicap of 1 reads +1. A negative sign shows it in green as
            // given.
            int handicapSign = JczqChooseActivity.getHandicapSign(matchItem.handicap);
            if (handicapSign != 0) {
                childViewHolder2.handicapText.setVisibility(0);
                childViewHolder2.handicapLeftText.setVisibility(0);
                childViewHolder2.handicapRightText.setVisibility(0);
                if (handicapSign > 0) {
                    childViewHolder2.handicapText.setTextColor(this.activity.activity.getResources().getColor(R.color.jc_red));
                    childViewHolder2.handicapText.setText("+" + matchItem.handicap);
                } else if (handicapSign < 0) {
                    childViewHolder2.handicapText.setTextColor(this.activity.activity.getResources().getColor(R.color.jc_green));
                }
            } else {
                childViewHolder2.handicapText.setVisibility(8);
                childViewHolder2.handicapLeftText.setVisibility(8);
                childViewHolder2.handicapRightText.setVisibility(8);
                childViewHolder2.handicapText.setText("");
            }
            // Cell styles come from the three static sets in JczqChooseActivity, so a pick
            // survives scrolling: selectedMatchIds drives the host cell, selectedMatchCodes the
            // guest cell and selectedMatchNames the draw cell.
            if (JczqChooseActivity.selectedMatchIds.contains(matchItem.matchId)) {
                setHostSelectedStyle(childViewHolder2);
            } else {
                setHostStyle(childViewHolder2, handicapSign);
            }
            if (JczqChooseActivity.selectedMatchCodes.contains(matchItem.matchId)) {
                setGuestSelectedStyle(childViewHolder2);
            } else {
                setGuestStyle(childViewHolder2);
            }
            if (JczqChooseActivity.selectedMatchNames.contains(matchItem.matchId)) {
                setDrawSelectedStyle(childViewHolder2);
            } else {
                setDrawStyle(childViewHolder2);
            }
            // Panels listed in leagueKeys are reopened. If groupMap has no detail yet, the texts
            // are blanked so a recycled row shows nothing from another match, and the loading text
            // is shown.
            if (this.activity.leagueKeys.contains(matchItem.matchId)) {
                childViewHolder2.historyLayout.setVisibility(0);
                childViewHolder2.divider.setVisibility(0);
                childViewHolder2.sortHistoryTitleLayout.setVisibility(8);
                childViewHolder2.historyLoadingText.setVisibility(8);
                childViewHolder2.sortLayout.setVisibility(0);
                childViewHolder2.jiaofengLayout.setVisibility(0);
                ChoiceDetail choiceDetail = (ChoiceDetail) this.activity.groupMap.get(matchItem.matchId);
                if (choiceDetail != null) {
                    childViewHolder2.historyWinText.setText(choiceDetail.title);
                    childViewHolder2.historyPingText.setText(choiceDetail.subtitle);
                    childViewHolder2.historyFuText.setText(choiceDetail.code);
                    childViewHolder2.hostPmText.setText(choiceDetail.place);
                    childViewHolder2.guestPmText.setText(choiceDetail.date);
                    // The more-history link appears only when the detail carries a remark, which
                    // is the value LiveScoreClickListener passes on.
                    if (CommonUtil.isNotEmpty(choiceDetail.remark)) {
                        childViewHolder2.moreHistoryLayout.setVisibility(0);
                    } else {
                        childViewHolder2.moreHistoryLayout.setVisibility(8);
                    }
                } else {
                    childViewHolder2.historyWinText.setText("");
                    childViewHolder2.historyPingText.setText("");
                    childViewHolder2.historyFuText.setText("");
                    childViewHolder2.hostPmText.setText("");
                    childViewHolder2.guestPmText.setText("");
                    childViewHolder2.moreHistoryLayout.setVisibility(8);
                    childViewHolder2.historyLoadingText.setVisibility(0);
                }
            } else {
                // Closed rows still need hiding, because the recycled view may have had its panel
                // open.
                childViewHolder2.historyLayout.setVisibility(8);
                childViewHolder2.divider.setVisibility(8);
            }
            // Fresh listeners on every bind tie each cell to this row's MatchItem and holder; a
            // recycled view would otherwise act on the item it last showed.
            childViewHolder2.hostLayout.setOnClickListener(new HostWinClickListener(this, matchItem, childViewHolder2, handicapSign));
            childViewHolder2.guestLayout.setOnClickListener(new GuestWinClickListener(this, matchItem, childViewHolder2));
            childViewHolder2.drawLayout.setOnClickListener(new DrawClickListener(this, matchItem, childViewHolder2));
            childViewHolder2.competitionLayout.setOnClickListener(new HistoryToggleListener(this, childViewHolder2, matchItem));
            childViewHolder2.moreHistoryLayout.setOnClickListener(new LiveScoreClickListener(this, matchItem));
        }
        return convertView;
    }

    /**
     * Unlike getChild, this indexes filteredGroups directly, so groupPosition must be below its
     * size.
     */
    @Override
    public final int getChildrenCount(int groupPosition) {
        return ((Section) this.activity.filteredGroups.get(groupPosition)).items.size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        // Returns null for an index at or past the end of filteredGroups, and getGroupView then
        // leaves the header texts unset.
        return this.activity.filteredGroups.size() <= groupPosition ? null : this.activity.filteredGroups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return this.activity.filteredGroups.size();
    }

    @Override
    public final long getGroupId(int groupPos) {
        return 0L;
    }

    /**
     * Headers use their own holder, JczqChooseItemHolder, with the same inflate-once pattern. The
     * size is recorded only on reuse, because a freshly inflated view has not been laid out and
     * would report 0.
     */
    @Override
    public final View getGroupView(int groupPos, boolean isExpanded, View convertView, ViewGroup parent) {
        JczqChooseItemHolder jczqChooseItemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity.activity).inflate(R.layout.jczq_list_group_view, (ViewGroup) null);
            jczqChooseItemHolder = new JczqChooseItemHolder(this.activity);
            jczqChooseItemHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_expandTag);
            jczqChooseItemHolder.titleText = (TextView) convertView.findViewById(R.id.tv_group);
            jczqChooseItemHolder.valueText = (TextView) convertView.findViewById(R.id.tv_hidden_groupos);
            jczqChooseItemHolder.subtitleText = (TextView) convertView.findViewById(R.id.tv_groupcount);
            convertView.setTag(jczqChooseItemHolder);
        } else {
            jczqChooseItemHolder = (JczqChooseItemHolder) convertView.getTag();
            this.groupHeight = convertView.getMeasuredHeight();
            this.groupWidth = convertView.getMeasuredWidth();
        }
        // The arrow follows matchListView's expanded state for this position and shows the pressed
        // image when the group is open.
        if (this.activity.matchListView.isGroupExpanded(groupPos)) {
            jczqChooseItemHolder.imageView.setImageResource(R.drawable.img_indicator_pressed);
        } else {
            jczqChooseItemHolder.imageView.setImageResource(R.drawable.img_indicator);
        }
        Section section = (Section) getGroup(groupPos);
        if (section != null) {
            // 星期 is replaced by (周 and ) is appended, so a title ending in 星期一 ends in (周一). The
            // hidden text holds the position, and the count reads 有N场比赛.
            jczqChooseItemHolder.titleText.setText(String.valueOf(section.title.replace("星期", "(周")) + ")");
            jczqChooseItemHolder.valueText.setText(String.valueOf(groupPos));
            jczqChooseItemHolder.subtitleText.setText("有" + section.items.size() + "场比赛");
        }
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    /**
     * Rows are not selectable as a whole; all interaction goes through the cell listeners set in
     * getChildView.
     */
    @Override
    public final boolean isChildSelectable(int groupPos, int childPos) {
        return false;
    }

    /**
     * Resets FloatExpandableListView's state before the list redraws, on every data change,
     * including the load done by JczqMatchLoader.
     */
    @Override
    public final void notifyDataSetChanged() {
        FloatExpandableListView.resetState();
        super.notifyDataSetChanged();
    }
}
