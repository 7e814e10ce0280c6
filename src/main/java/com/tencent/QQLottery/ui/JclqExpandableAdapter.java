/*
 * Adapter that turns JclqChooseActivity.groupItems into an expandable list. Each group is a
 * heading with its match count, and each child is a match row with two tappable options, host and
 * guest. Row highlights come from the static id sets selectedIds and selectedKeys. Every bind
 * attaches a fresh HandicapClickListener and ScoreClickListener, which toggle an option, restyle
 * the row with the methods here and then call updateSelectedMatches. That call keeps
 * Constants.selectedMatches and the selected-count text in step. notifyDataSetChanged also resets
 * the state of FloatExpandableListView before refreshing.
 */
package com.tencent.QQLottery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem3;
import com.tencent.QQLottery.model.OptionGroup;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.view.ExpandableDataAdapter;
import com.tencent.QQLottery.view.FloatExpandableListView;

final class JclqExpandableAdapter extends ExpandableDataAdapter {
    final JclqChooseActivity activity;
    /**
     * Measured height of a recycled group view. getGroupView records it and getTabCount returns
     * it; it stays 0 until a group view is reused.
     */
    private int mTabCount;
    /**
     * Measured width of the same recycled group view, returned by getPageCount.
     */
    private int mPageCount;

    JclqExpandableAdapter(JclqChooseActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Marks the host option as chosen: the selection drawable goes behind the row and every text
     * in it turns white (-1 is the ARGB int 0xFFFFFFFF).
     */
    final void highlightHostRow(ChildViewHolder childViewHolder) {
        childViewHolder.hostRow.setBackgroundDrawable(this.activity.context.getResources().getDrawable(R.drawable.jczq_select_bg));
        childViewHolder.hostText.setTextColor(-1);
        childViewHolder.winLabel.setTextColor(-1);
        childViewHolder.hostSpText.setTextColor(-1);
        childViewHolder.handicapText.setTextColor(-1);
        childViewHolder.rangQLeftText.setTextColor(-1);
        childViewHolder.rangQRightText.setTextColor(-1);
    }

    /**
     * Restores the unselected look of the host row. d is the parsed handicap, used to give the
     * handicap text its sign colour again.
     */
    final void styleHostRow(ChildViewHolder childViewHolder, double d) {
        childViewHolder.hostRow.setBackgroundColor(-1);
        childViewHolder.hostText.setTextColor(this.activity.context.getResources().getColor(R.color.txt_deep));
        childViewHolder.winLabel.setTextColor(this.activity.context.getResources().getColor(R.color.txt_middle));
        childViewHolder.hostSpText.setTextColor(this.activity.context.getResources().getColor(R.color.txt_middle));
        childViewHolder.rangQLeftText.setTextColor(this.activity.context.getResources().getColor(R.color.txt_middle));
        childViewHolder.rangQRightText.setTextColor(this.activity.context.getResources().getColor(R.color.txt_middle));
        // A zero handicap leaves the handicap colour untouched; getChildView hides the handicap
        // layout in that case.
        if (d != 0.0d) {
            if (d > 0.0d) {
                childViewHolder.handicapText.setTextColor(this.activity.context.getResources().getColor(R.color.jc_red));
            } else {
                childViewHolder.handicapText.setTextColor(this.activity.context.getResources().getColor(R.color.jc_green));
            }
        }
    }

    /* Adds the match to the shared selection list, or drops it once no option is selected, then refreshes the count. */
    static void updateSelectedMatches(JclqExpandableAdapter adapter, MatchItem3 match) {
        boolean notFound;
        // Matches are compared by gameNo, ignoring case. Example: with the list [A, B], ticking
        // B's host option finds B at index 1 and replaces it with this object, so the count stays
        // 2. If both of B's options are later off, B is removed and the count shows 1. A new match
        // C is appended, giving 3.
        int size = Constants.selectedMatches.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                notFound = true;
                break;
            }
            MatchItem3 matchItem3 = (MatchItem3) Constants.selectedMatches.get(i);
            if (!match.gameNo.equalsIgnoreCase(matchItem3.gameNo)) {
                i++;
            } else {
                if (match.selected[0] || match.selected[1]) {
                    Constants.selectedMatches.set(i, match);
                } else {
                    Constants.selectedMatches.remove(i);
                }
                notFound = false;
                break;
            }
        }
        if (notFound) {
            Constants.selectedMatches.add(match);
        }
        // The count view always shows the list size after this change.
        adapter.activity.selectedTipsView.setText(String.valueOf(Constants.selectedMatches.size()));
    }

    /**
     * Guest-side counterpart of highlightHostRow, covering the guest row and its three texts.
     */
    final void highlightGuestRow(ChildViewHolder childViewHolder) {
        childViewHolder.guestRow.setBackgroundDrawable(this.activity.context.getResources().getDrawable(R.drawable.jczq_select_bg));
        childViewHolder.guestText.setTextColor(-1);
        childViewHolder.lossLabel.setTextColor(-1);
        childViewHolder.guestSpText.setTextColor(-1);
    }

    /**
     * Restores the guest row to a white background with the deep and middle text colours.
     */
    final void styleGuestRow(ChildViewHolder childViewHolder) {
        childViewHolder.guestRow.setBackgroundColor(-1);
        childViewHolder.guestText.setTextColor(this.activity.context.getResources().getColor(R.color.txt_deep));
        childViewHolder.lossLabel.setTextColor(this.activity.context.getResources().getColor(R.color.txt_middle));
        childViewHolder.guestSpText.setTextColor(this.activity.context.getResources().getColor(R.color.txt_middle));
    }

    @Override
    public final int getTabCount() {
        return this.mTabCount;
    }

    @Override
    public final int getPageCount() {
        return this.mPageCount;
    }

    @Override
    public final Object getChild(int i, int i2) {
        if (this.activity.groupItems.size() <= i || this.activity.groupItems.get(i).options.size() <= i2) {
            return null;
        }
        return this.activity.groupItems.get(i).options.get(i2);
    }

    @Override
    public final long getChildId(int i, int i2) {
        return 0;
    }

    @Override
    public final View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        // A new row inflates and looks up all its views once and keeps them in a ChildViewHolder
        // tag, so recycled rows only rebind data.
        if (view == null) {
            childViewHolder = new ChildViewHolder(this.activity);
            View inflate = LayoutInflater.from(this.activity.context).inflate(R.layout.jclq_list_child_view, null);
            childViewHolder.competitionText = (TextView) inflate.findViewById(R.id.tv_competition);
            childViewHolder.deadlineText = (TextView) inflate.findViewById(R.id.tv_deadline);
            childViewHolder.hostText = (TextView) inflate.findViewById(R.id.tv_host);
            childViewHolder.winLabel = (TextView) inflate.findViewById(R.id.tv_win_lable);
            childViewHolder.hostSpText = (TextView) inflate.findViewById(R.id.tv_host_sp);
            childViewHolder.guestText = (TextView) inflate.findViewById(R.id.tv_guest);
            childViewHolder.lossLabel = (TextView) inflate.findViewById(R.id.tv_loss_lable);
            childViewHolder.guestSpText = (TextView) inflate.findViewById(R.id.tv_guest_sp);
            childViewHolder.handicapText = (TextView) inflate.findViewById(R.id.tv_rangqiu);
            childViewHolder.defaultScoreText = (TextView) inflate.findViewById(R.id.tv_defaultScore);
            childViewHolder.rangQLeftText = (TextView) inflate.findViewById(R.id.rangQLeft);
            childViewHolder.rangQRightText = (TextView) inflate.findViewById(R.id.rangQRight);
            // The rows are found through parent links, so they depend on the layout nesting:
            // hostText sits two levels below the host row, and guestText sits directly inside the
            // guest row.
            childViewHolder.hostRow = (LinearLayout) childViewHolder.hostText.getParent().getParent();
            childViewHolder.guestRow = (LinearLayout) childViewHolder.guestText.getParent();
            childViewHolder.handicapLayout = (LinearLayout) inflate.findViewById(R.id.ll_handicap);
            childViewHolder.defaultScoreLayout = (LinearLayout) inflate.findViewById(R.id.ll_default_score);
            inflate.setTag(childViewHolder);
            view = inflate;
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        MatchItem3 matchItem3 = (MatchItem3) getChild(i, i2);
        if (matchItem3 != null) {
            childViewHolder.competitionText.setText(matchItem3.matchName);
            // The deadline is formatTimeHHmm of compoundTime followed by a fixed suffix.
            childViewHolder.deadlineText.setText(String.valueOf(LotteryUtil.formatTimeHHmm(matchItem3.compoundTime)) + "截止");
            childViewHolder.hostText.setText(matchItem3.hostTeam);
            childViewHolder.guestText.setText(matchItem3.guestTeam);
            childViewHolder.handicapText.setText(matchItem3.handicap);
            childViewHolder.defaultScoreText.setText(String.valueOf(matchItem3.defaultScore) + "分");
            childViewHolder.hostSpText.setText(matchItem3.winSp);
            childViewHolder.guestSpText.setText(matchItem3.lossSp);
            // For play type dxf the loss label takes result_dafen and the win label takes
            // result_xiaofen. JclqLoadTask swaps the two sp values for the same play type.
            if (JclqChooseActivity.playType.equalsIgnoreCase("dxf")) {
                childViewHolder.lossLabel.setText(this.activity.context.getString(R.string.result_dafen));
                childViewHolder.winLabel.setText(this.activity.context.getString(R.string.result_xiaofen));
            } else {
                childViewHolder.lossLabel.setText(this.activity.context.getString(R.string.result_loss));
                childViewHolder.winLabel.setText(this.activity.context.getString(R.string.result_win));
            }
            // An empty handicap counts as 0.
            double parseDouble = CommonUtil.isNotEmpty(matchItem3.handicap) ? Double.parseDouble(matchItem3.handicap) : 0.0d;
            // Example: "3.5" shows the layout in red as "+3.5". "-3.5" shows it in green with the
            // text already set above. 0 or empty hides the layout and clears the text.
            if (parseDouble != 0.0d) {
                childViewHolder.handicapLayout.setVisibility(0);
                if (parseDouble > 0.0d) {
                    childViewHolder.handicapText.setTextColor(this.activity.context.getResources().getColor(R.color.jc_red));
                    childViewHolder.handicapText.setText("+" + matchItem3.handicap);
                } else {
                    childViewHolder.handicapText.setTextColor(this.activity.context.getResources().getColor(R.color.jc_green));
                }
            } else {
                childViewHolder.handicapLayout.setVisibility(8);
                childViewHolder.handicapText.setText("");
            }
            if (CommonUtil.isNotEmpty(matchItem3.defaultScore)) {
                childViewHolder.defaultScoreLayout.setVisibility(0);
            } else {
                childViewHolder.defaultScoreLayout.setVisibility(8);
            }
            // Highlights come from the static id sets, not from the match's selected flags, so a
            // recycled row shows the state of the match it now holds.
            if (JclqChooseActivity.selectedIds.contains(matchItem3.playId)) {
                highlightHostRow(childViewHolder);
            } else {
                styleHostRow(childViewHolder, parseDouble);
            }
            if (JclqChooseActivity.selectedKeys.contains(matchItem3.playId)) {
                highlightGuestRow(childViewHolder);
            } else {
                styleGuestRow(childViewHolder);
            }
            // New listeners are made on every bind, because a recycled holder may now belong to a
            // different match.
            childViewHolder.hostRow.setOnClickListener(new HandicapClickListener(this, matchItem3, childViewHolder, parseDouble));
            childViewHolder.guestRow.setOnClickListener(new ScoreClickListener(this, matchItem3, childViewHolder));
        }
        return view;
    }

    @Override
    public final int getChildrenCount(int i) {
        return this.activity.groupItems.get(i).options.size();
    }

    @Override
    public final Object getGroup(int i) {
        if (this.activity.groupItems.size() <= i) {
            return null;
        }
        return this.activity.groupItems.get(i);
    }

    @Override
    public final int getGroupCount() {
        return this.activity.groupItems.size();
    }

    @Override
    public final long getGroupId(int i) {
        return 0;
    }

    @Override
    public final View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        ChooseViewHolder chooseViewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.jclq_list_group_view, null);
            chooseViewHolder = new ChooseViewHolder(this.activity);
            chooseViewHolder.icon = (ImageView) view.findViewById(R.id.iv_expandTag);
            chooseViewHolder.titleText = (TextView) view.findViewById(R.id.tv_group);
            chooseViewHolder.detailText = (TextView) view.findViewById(R.id.tv_hidden_groupos);
            chooseViewHolder.subtitleText = (TextView) view.findViewById(R.id.tv_groupcount);
            view.setTag(chooseViewHolder);
        } else {
            chooseViewHolder = (ChooseViewHolder) view.getTag();
            // Only recycled views record their measured size; a freshly inflated view has not been
            // measured yet.
            this.mTabCount = view.getMeasuredHeight();
            this.mPageCount = view.getMeasuredWidth();
        }
        // The indicator icon follows the list view's expanded state for this group.
        if (this.activity.matchListView.isGroupExpanded(i)) {
            chooseViewHolder.icon.setImageResource(R.drawable.img_indicator_pressed);
        } else {
            chooseViewHolder.icon.setImageResource(R.drawable.img_indicator);
        }
        OptionGroup optionGroup = (OptionGroup) getGroup(i);
        if (optionGroup != null) {
            // Example: a title ending in 星期三 is shown ending in (周三).
            chooseViewHolder.titleText.setText(String.valueOf(optionGroup.title.replace("星期", "(周")) + ")");
            // The group index is kept as text in the detail view.
            chooseViewHolder.detailText.setText(String.valueOf(i));
            chooseViewHolder.subtitleText.setText("有" + optionGroup.options.size() + "场比赛");
        }
        return view;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int i, int i2) {
        return false;
    }

    @Override
    public final void notifyDataSetChanged() {
        // FloatExpandableListView's state is reset before the refresh reaches the list.
        FloatExpandableListView.resetState();
        super.notifyDataSetChanged();
    }
}
