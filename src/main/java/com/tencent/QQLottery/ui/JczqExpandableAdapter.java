/*
 * Binds a two-level list of match groups to rows on the match-choosing screen. Each group row
 * shows a name and an item count, and each child row shows one MatchItem2 with its odds, handicap,
 * selection highlight and an optional history panel. getChildView first copies the spf or rqspf
 * fields of the match into its display fields, based on the activity's currentPlayType. It then
 * fills a recycled ExpandedChildViewHolder and attaches click listeners that call back into the
 * highlight and reset methods here. Row selection is read from static sets on JczqChooseActivity
 * keyed by playId, so the adapter keeps no selection state itself.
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

final class JczqExpandableAdapter extends BaseExpandableAdapter
{

    /**
     * The list passed in is kept by reference, so changes the activity makes to it show up after
     * notifyDataSetChanged.
     */
    public JczqExpandableAdapter(JczqChooseActivity jczqchooseactivity, ArrayList arraylist)
    {
        super();
        activity = jczqchooseactivity;
        groups = arraylist;
    }

    /**
     * Marks the host row as chosen: the selection background plus white text on every text in the
     * row, including the handicap texts (-1 is opaque white as an ARGB int).
     */
    final void highlightHostRow(ExpandedChildViewHolder expandedchildviewholder)
    {
        expandedchildviewholder.hostRowLayout.setBackgroundDrawable(activity.activity.getResources().getDrawable(R.drawable.jczq_select_bg));
        expandedchildviewholder.hostText.setTextColor(-1);
        expandedchildviewholder.winLabelText.setTextColor(-1);
        expandedchildviewholder.hostSpText.setTextColor(-1);
        expandedchildviewholder.rangqiuText.setTextColor(-1);
        expandedchildviewholder.rangQLeftText.setTextColor(-1);
        expandedchildviewholder.rangQRightText.setTextColor(-1);
    }

    /**
     * Undoes highlightHostRow; d is the handicap from parseHandicap. The handicap text turns red
     * for a positive value and green for a negative one. For zero its colour is left unchanged,
     * because getChildView hides that text in that case.
     */
    final void resetHostRow(ExpandedChildViewHolder expandedchildviewholder, double d)
    {
        expandedchildviewholder.hostRowLayout.setBackgroundColor(-1);
        expandedchildviewholder.hostText.setTextColor(activity.activity.getResources().getColor(R.color.txt_deep));
        expandedchildviewholder.winLabelText.setTextColor(activity.activity.getResources().getColor(R.color.txt_middle));
        expandedchildviewholder.hostSpText.setTextColor(activity.activity.getResources().getColor(R.color.txt_middle));
        expandedchildviewholder.rangQLeftText.setTextColor(activity.activity.getResources().getColor(R.color.txt_deep));
        expandedchildviewholder.rangQRightText.setTextColor(activity.activity.getResources().getColor(R.color.txt_deep));
        if(d != 0.0D)
        {
            if(d > 0.0D)
            {
                expandedchildviewholder.rangqiuText.setTextColor(activity.activity.getResources().getColor(R.color.jc_red));
                return;
            } else
            {
                expandedchildviewholder.rangqiuText.setTextColor(activity.activity.getResources().getColor(R.color.jc_green));
                return;
            }
        } else
        {
            return;
        }
    }

    /**
     * Same as highlightHostRow but for the guest row, which has no handicap texts.
     */
    final void highlightGuestRow(ExpandedChildViewHolder expandedchildviewholder)
    {
        expandedchildviewholder.guestRowLayout.setBackgroundDrawable(activity.activity.getResources().getDrawable(R.drawable.jczq_select_bg));
        expandedchildviewholder.guestText.setTextColor(-1);
        expandedchildviewholder.lossLabelText.setTextColor(-1);
        expandedchildviewholder.guestSpText.setTextColor(-1);
    }

    final void resetGuestRow(ExpandedChildViewHolder expandedchildviewholder)
    {
        expandedchildviewholder.guestRowLayout.setBackgroundColor(-1);
        expandedchildviewholder.guestText.setTextColor(activity.activity.getResources().getColor(R.color.txt_deep));
        expandedchildviewholder.lossLabelText.setTextColor(activity.activity.getResources().getColor(R.color.txt_middle));
        expandedchildviewholder.guestSpText.setTextColor(activity.activity.getResources().getColor(R.color.txt_middle));
    }

    final void highlightVersusRow(ExpandedChildViewHolder expandedchildviewholder)
    {
        expandedchildviewholder.versusRowLayout.setBackgroundDrawable(activity.activity.getResources().getDrawable(R.drawable.jczq_select_bg));
        expandedchildviewholder.versusText.setTextColor(-1);
        expandedchildviewholder.pingLabelText.setTextColor(-1);
        expandedchildviewholder.versusSpText.setTextColor(-1);
    }

    final void resetVersusRow(ExpandedChildViewHolder expandedchildviewholder)
    {
        expandedchildviewholder.versusRowLayout.setBackgroundColor(-1);
        // The versus label goes back to the lighter colour, not txt_deep like the team names.
        expandedchildviewholder.versusText.setTextColor(activity.activity.getResources().getColor(R.color.txt_light));
        expandedchildviewholder.pingLabelText.setTextColor(activity.activity.getResources().getColor(R.color.txt_middle));
        expandedchildviewholder.versusSpText.setTextColor(activity.activity.getResources().getColor(R.color.txt_middle));
    }

    /**
     * Height of the last recycled group view. It stays 0 until getGroupView receives a non-null
     * view; the width below works the same way.
     */
    @Override
    public final int getRowCount()
    {
        return groupHeight;
    }

    @Override
    public final int getColumnCount()
    {
        return groupWidth;
    }

    @Override
    public final Object getChild(int i, int j)
    {
        // Out-of-range group or child positions return null instead of throwing. getChildView then
        // skips binding, and a recycled row keeps its old content.
        if(groups.size() > i && ((ItemGroup)groups.get(i)).items.size() > j)
            return ((ItemGroup)groups.get(i)).items.get(j);
        else
            return null;
    }

    @Override
    public final long getChildId(int i, int j)
    {
        // Every child gets id 0, which is consistent with hasStableIds returning false.
        return 0L;
    }

    @Override
    public final View getChildView(int i, int j, boolean flag, View view, ViewGroup viewgroup)
    {
        ExpandedChildViewHolder expandedchildviewholder;
        // A null view means there is no row to recycle: inflate the layout, look up each widget
        // once, and store them in a holder set as the view's tag. Otherwise the tag from the
        // earlier inflation is reused.
        if(view == null)
        {
            expandedchildviewholder = new ExpandedChildViewHolder(activity);
            view = LayoutInflater.from(activity.activity).inflate(R.layout.jczq_list_child_view, null);
            expandedchildviewholder.competitionText = (TextView)view.findViewById(R.id.tv_competition);
            expandedchildviewholder.deadlineText = (TextView)view.findViewById(R.id.tv_deadline);
            expandedchildviewholder.hostText = (TextView)view.findViewById(R.id.tv_host);
            expandedchildviewholder.winLabelText = (TextView)view.findViewById(R.id.tv_win_lable);
            expandedchildviewholder.hostSpText = (TextView)view.findViewById(R.id.tv_host_sp);
            expandedchildviewholder.guestText = (TextView)view.findViewById(R.id.tv_guest);
            expandedchildviewholder.lossLabelText = (TextView)view.findViewById(R.id.tv_loss_lable);
            expandedchildviewholder.guestSpText = (TextView)view.findViewById(R.id.tv_guest_sp);
            expandedchildviewholder.versusText = (TextView)view.findViewById(R.id.tv_versus);
            expandedchildviewholder.pingLabelText = (TextView)view.findViewById(R.id.tv_ping_lable);
            expandedchildviewholder.versusSpText = (TextView)view.findViewById(R.id.tv_versus_sp);
            expandedchildviewholder.rangqiuText = (TextView)view.findViewById(R.id.tv_rangqiu);
            expandedchildviewholder.rangQLeftText = (TextView)view.findViewById(R.id.rangQLeft);
            expandedchildviewholder.rangQRightText = (TextView)view.findViewById(R.id.rangQRight);
            // The host row layout is the grandparent of the host text, while the other row layouts
            // are the direct parents of their texts; these casts depend on that nesting in the
            // layout.
            expandedchildviewholder.hostRowLayout = (LinearLayout)expandedchildviewholder.hostText.getParent().getParent();
            expandedchildviewholder.guestRowLayout = (LinearLayout)expandedchildviewholder.guestText.getParent();
            expandedchildviewholder.versusRowLayout = (LinearLayout)expandedchildviewholder.versusText.getParent();
            expandedchildviewholder.competitionLayout = (LinearLayout)expandedchildviewholder.competitionText.getParent();
            expandedchildviewholder.historyLayout = (LinearLayout)view.findViewById(R.id.ll_jz_history);
            expandedchildviewholder.divider = view.findViewById(R.id.v_divider);
            expandedchildviewholder.historyWinText = (TextView)view.findViewById(R.id.history_win);
            expandedchildviewholder.historyPingText = (TextView)view.findViewById(R.id.history_ping);
            expandedchildviewholder.historyFuText = (TextView)view.findViewById(R.id.history_fu);
            expandedchildviewholder.historyIcon = (ImageView)view.findViewById(R.id.iv_history);
            expandedchildviewholder.hostPmText = (TextView)view.findViewById(R.id.host_pm);
            expandedchildviewholder.guestPmText = (TextView)view.findViewById(R.id.guest_pm);
            expandedchildviewholder.historyLoadingText = (TextView)view.findViewById(R.id.tv_history_loading);
            expandedchildviewholder.moreHistoryLayout = (LinearLayout)view.findViewById(R.id.ll_jc_more_history);
            expandedchildviewholder.sortLayout = (LinearLayout)view.findViewById(R.id.ll_sort);
            expandedchildviewholder.jiaofengLayout = (LinearLayout)view.findViewById(R.id.ll_jiaofeng);
            expandedchildviewholder.sortHistoryTitleLayout = (LinearLayout)view.findViewById(R.id.ll_sort_history_title);
            view.setTag(expandedchildviewholder);
        } else
        {
            expandedchildviewholder = (ExpandedChildViewHolder)view.getTag();
        }
        final MatchItem2 match = (MatchItem2)getChild(i, j);
        if(match != null)
        {
            // Copies the odds, handicap and selection flags for the current play type into the
            // display fields. For any play type other than spf or rqspf, the display fields keep
            // what they held before.
            String s = activity.currentPlayType;
            if(s.equalsIgnoreCase("spf"))
            {
                match.displayWinOdds = match.spfWinOdds;
                match.displayDrawOdds = match.spfDrawOdds;
                match.displayLoseOdds = match.spfLoseOdds;
                match.displayRq = match.spfRq;
                // displaySelected now refers to the same array as spfSelected, so later writes
                // through displaySelected, such as in JczqSelectClickListener, change the spf
                // selection.
                match.displaySelected = match.spfSelected;
            } else
            if(s.equalsIgnoreCase("rqspf"))
            {
                match.displayWinOdds = match.rqspfWinOdds;
                match.displayDrawOdds = match.rqspfDrawOdds;
                match.displayLoseOdds = match.rqspfLoseOdds;
                match.displayRq = match.rqspfRq;
                // The same sharing applies here: writes through displaySelected now change
                // rqspfSelected.
                match.displaySelected = match.rqspfSelected;
            }
            expandedchildviewholder.competitionText.setText(match.matchName);
            // The formatted time of compoundTime, followed by a fixed suffix.
            expandedchildviewholder.deadlineText.setText((new StringBuilder(String.valueOf(LotteryUtils.formatTimeOfDay(match.compoundTime)))).append("\u622A\u6B62").toString());
            expandedchildviewholder.hostText.setText(match.hostTeam);
            expandedchildviewholder.hostSpText.setText(match.displayWinOdds);
            expandedchildviewholder.guestText.setText(match.guestTeam);
            expandedchildviewholder.guestSpText.setText(match.displayLoseOdds);
            expandedchildviewholder.versusSpText.setText(match.displayDrawOdds);
            expandedchildviewholder.rangqiuText.setText(match.displayRq);
            // k is the integer handicap parsed from displayRq. Nonzero shows the three handicap
            // texts: red with a leading plus when positive (if "1" parses to 1, the text becomes
            // "+1"), green when negative. Zero hides them and clears the text.
            int k = JczqChooseActivity.parseHandicap(match.displayRq);
            if(k != 0)
            {
                expandedchildviewholder.rangqiuText.setVisibility(View.VISIBLE);
                expandedchildviewholder.rangQLeftText.setVisibility(View.VISIBLE);
                expandedchildviewholder.rangQRightText.setVisibility(View.VISIBLE);
                if(k > 0)
                {
                    expandedchildviewholder.rangqiuText.setTextColor(activity.activity.getResources().getColor(R.color.jc_red));
                    expandedchildviewholder.rangqiuText.setText((new StringBuilder("+")).append(match.displayRq).toString());
                } else
                {
                    expandedchildviewholder.rangqiuText.setTextColor(activity.activity.getResources().getColor(R.color.jc_green));
                }
            } else
            {
                expandedchildviewholder.rangqiuText.setVisibility(View.GONE);
                expandedchildviewholder.rangQLeftText.setVisibility(View.GONE);
                expandedchildviewholder.rangQRightText.setVisibility(View.GONE);
                expandedchildviewholder.rangqiuText.setText("");
            }
            // Each of the three rows is highlighted or reset from a different static set keyed by
            // playId. The explicit reset matters because a recycled holder may still carry another
            // match's highlight. Passing k lets resetHostRow recolour the handicap text that
            // highlightHostRow turned white.
            if(JczqChooseActivity.selectedMatches.contains(match.playId))
                highlightHostRow(expandedchildviewholder);
            else
                resetHostRow(expandedchildviewholder, k);
            if(JczqChooseActivity.selectedOptions.contains(match.playId))
                highlightGuestRow(expandedchildviewholder);
            else
                resetGuestRow(expandedchildviewholder);
            if(JczqChooseActivity.selectedTags.contains(match.playId))
                highlightVersusRow(expandedchildviewholder);
            else
                resetVersusRow(expandedchildviewholder);
            // Matches whose playId is in selectedGroupKeys show the history panel, filled from
            // cachedMatches. Until an entry exists, the loading text shows and each history field
            // is blanked, so no values remain from a recycled row.
            if(activity.selectedGroupKeys.contains(match.playId))
            {
                expandedchildviewholder.historyLayout.setVisibility(View.VISIBLE);
                expandedchildviewholder.divider.setVisibility(View.VISIBLE);
                expandedchildviewholder.sortHistoryTitleLayout.setVisibility(View.GONE);
                expandedchildviewholder.historyLoadingText.setVisibility(View.GONE);
                expandedchildviewholder.sortLayout.setVisibility(View.VISIBLE);
                expandedchildviewholder.jiaofengLayout.setVisibility(View.VISIBLE);
                expandedchildviewholder.historyIcon.setVisibility(View.INVISIBLE);
                MatchHistory history = (MatchHistory)activity.cachedMatches.get(match.playId);
                if(history != null)
                {
                    expandedchildviewholder.historyWinText.setText(history.winCount);
                    expandedchildviewholder.historyPingText.setText(history.drawCount);
                    expandedchildviewholder.historyFuText.setText(history.loseCount);
                    expandedchildviewholder.hostPmText.setText(history.hostRank);
                    expandedchildviewholder.guestPmText.setText(history.guestRank);
                    // The link to more history appears only when moreHistory has content.
                    if(Tools.isNotEmpty(history.moreHistory))
                        expandedchildviewholder.moreHistoryLayout.setVisibility(View.VISIBLE);
                    else
                        expandedchildviewholder.moreHistoryLayout.setVisibility(View.GONE);
                } else
                {
                    expandedchildviewholder.historyLoadingText.setVisibility(View.VISIBLE);
                    expandedchildviewholder.historyWinText.setText("");
                    expandedchildviewholder.historyPingText.setText("");
                    expandedchildviewholder.historyFuText.setText("");
                    expandedchildviewholder.hostPmText.setText("");
                    expandedchildviewholder.guestPmText.setText("");
                    expandedchildviewholder.moreHistoryLayout.setVisibility(View.GONE);
                }
            } else
            {
                // Collapsed rows hide the panel and divider and show the history icon instead.
                expandedchildviewholder.historyLayout.setVisibility(View.GONE);
                expandedchildviewholder.divider.setVisibility(View.GONE);
                expandedchildviewholder.historyIcon.setVisibility(View.VISIBLE);
            }
            // Listeners are recreated on every bind so they capture this row's match and holder.
            // The host listener also gets k, so it can restore the handicap colour on deselect.
            expandedchildviewholder.hostRowLayout.setOnClickListener(new JczqSelectClickListener(this, match, expandedchildviewholder, k));
            expandedchildviewholder.guestRowLayout.setOnClickListener(new ThirdOptionToggleListener(this, match, expandedchildviewholder));
            expandedchildviewholder.versusRowLayout.setOnClickListener(new SecondOptionToggleListener(this, match, expandedchildviewholder));
            expandedchildviewholder.competitionLayout.setOnClickListener(new MatchExpandListener(this, expandedchildviewholder, match));
            expandedchildviewholder.moreHistoryLayout.setOnClickListener(new MatchDetailClickListener(this, match));
        }
        return view;
    }

    @Override
    public final int getChildrenCount(int i)
    {
        // Unlike getChild, there is no bounds check here, so an index at or past groups.size()
        // throws.
        return ((ItemGroup)groups.get(i)).items.size();
    }

    @Override
    public final Object getGroup(int i)
    {
        // Returns null for out-of-range positions, and getGroupView then leaves the name and count
        // texts unset.
        if(groups.size() <= i)
            return null;
        else
            return groups.get(i);
    }

    @Override
    public final int getGroupCount()
    {
        return groups.size();
    }

    @Override
    public final long getGroupId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup)
    {
        GroupViewHolder2 groupviewholder2;
        if(view == null)
        {
            view = LayoutInflater.from(activity.activity).inflate(R.layout.jczq_list_group_view, null);
            groupviewholder2 = new GroupViewHolder2(activity);
            groupviewholder2.expandIcon = (ImageView)view.findViewById(R.id.iv_expandTag);
            groupviewholder2.groupNameView = (TextView)view.findViewById(R.id.tv_group);
            groupviewholder2.groupCountView = (TextView)view.findViewById(R.id.tv_groupcount);
            view.setTag(groupviewholder2);
        } else
        {
            groupviewholder2 = (GroupViewHolder2)view.getTag();
            // Size is read only from recycled views, which have already been laid out; a freshly
            // inflated view has not been measured and would report 0.
            groupHeight = view.getMeasuredHeight();
            groupWidth = view.getMeasuredWidth();
        }
        // The indicator image follows the list's current expand state for this group.
        if(activity.matchListView.isGroupExpanded(i))
            groupviewholder2.expandIcon.setImageResource(R.drawable.img_indicator_pressed);
        else
            groupviewholder2.expandIcon.setImageResource(R.drawable.img_indicator);
        ItemGroup itemgroup = (ItemGroup)getGroup(i);
        if(itemgroup != null)
        {
            groupviewholder2.groupNameView.setText(itemgroup.groupName);
            // The count text is the item count placed between two fixed strings.
            groupviewholder2.groupCountView.setText((new StringBuilder("\u6709")).append(itemgroup.items.size()).append("\u573A\u6BD4\u8D5B").toString());
        }
        return view;
    }

    @Override
    public final boolean hasStableIds()
    {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int i, int j)
    {
        // Children are not selectable through the list itself; taps are handled by the row click
        // listeners set in getChildView.
        return false;
    }

    @Override
    public final void notifyDataSetChanged()
    {
        // clearState is a static call on FloatExpandableListView, and it runs before the base
        // class notifies observers of the change.
        FloatExpandableListView.clearState();
        super.notifyDataSetChanged();
    }

    /**
     * The screen that owns the list. Its activity field supplies the Context for inflation and
     * resources, and its sets and caches drive binding.
     */
    final JczqChooseActivity activity;
    /**
     * Last measured group view size, written only in getGroupView when a view is recycled.
     */
    private int groupHeight;
    private int groupWidth;
    /**
     * A raw list whose elements are cast to ItemGroup wherever they are read.
     */
    private ArrayList groups;
}
