/*
 * Feeds the expandable match list from activity.playGroups, looked up by the current playType,
 * whose value is a list of MatchGroup each holding its matches. Group rows show the group title, a
 * match count and an expand icon. Child rows show competition, deadline and team names, plus a
 * score text that either redraws the stored selection from JclqChooseActivity.selectedResults or
 * is passed to access$4200. Tapping that score text runs a MatchItemClickListener, which calls
 * back into refreshChoices, left for subclasses to implement.
 */
package com.tencent.QQLottery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchGroup;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.view.BaseExpandableAdapter;
import com.tencent.QQLottery.view.FloatExpandableListView;

import java.util.ArrayList;
import java.util.Set;

abstract class ExpandableMatchAdapter extends BaseExpandableAdapter
{
    final JclqChooseActivity activity;
    /**
     * Measured height of a recycled group row, recorded in getGroupView and returned by
     * getRowCount; it stays 0 until a group view is reused.
     */
    private int groupViewHeight;
    /**
     * Measured width of a recycled group row, returned by getColumnCount; it is set at the same
     * time as the height.
     */
    private int groupViewWidth;

    ExpandableMatchAdapter(JclqChooseActivity clqchoose)
    {
        // 记录JclqChooseActivity对象
        activity = clqchoose;
    }

    @Override
    public final int getRowCount()
    {
        return groupViewHeight;
    }

    @Override
    public final int getColumnCount()
    {
        return groupViewWidth;
    }

    /**
     * 刷新选择按钮状态
     */
    protected abstract void refreshChoices();

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // playGroups must already hold a list for the current playType, because unlike
        // getGroupCount this path does not tolerate a missing list.
        ArrayList children = (ArrayList) activity.playGroups.get(activity.playType);
        // An out-of-range position returns null instead of throwing, and getChildView then skips
        // binding.
        if (children.size() <= groupPosition)
            return null;
        
        MatchGroup matchGroup = ((MatchGroup) children.get(groupPosition));
        
        if (matchGroup.matches.size() <= childPosition)
            return null;

        return matchGroup.matches.get(childPosition);
    }

    /**
     * Ids are just positions, which is why hasStableIds returns false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        TextViewHolder holder;
        View view2;

        // A new row is inflated and its five TextViews are cached in a TextViewHolder stored as
        // the view tag, so recycled rows skip the findViewById calls.
        if (convertView == null)
        {
            holder = new TextViewHolder(activity);
            view2 = LayoutInflater.from(activity.activity).inflate(R.layout.jclq_list_child_view_sfc, null);
            holder.titleView = (TextView) view2.findViewById(R.id.tv_competition);
            holder.timeView = (TextView) view2.findViewById(R.id.tv_deadline);
            holder.hostView = (TextView) view2.findViewById(R.id.tv_jz_item_hostname);
            holder.guestView = (TextView) view2.findViewById(R.id.tv_jz_item_guestname);
            holder.scoreView = (TextView) view2.findViewById(R.id.tv_jz_item_select);
            view2.setTag(holder);
        }
        else
        {
            holder = (TextViewHolder) convertView.getTag();
            view2 = convertView;
        }
        
        MatchItem matchItem = (MatchItem) getChild(groupPosition, childPosition);
        // A null item leaves a recycled row showing whatever it last displayed.
        if (matchItem != null)
        {
            holder.titleView.setText(matchItem.competition);
            // The deadline is shown as LotteryUtils.formatTimeOfDay's text followed by "截止".
            holder.timeView.setText(new StringBuilder(String.valueOf(LotteryUtils.formatTimeOfDay(matchItem.deadline))).append("截止").toString());
            holder.hostView.setText(matchItem.hostName);
            holder.guestView.setText(matchItem.guestName);
            
            // selectedResults is static and keyed by match number: a stored entry is redrawn with
            // restoreSelectionText, otherwise the score view goes to access$4200.
            Set keySet = JclqChooseActivity.selectedResults.keySet();
            if (keySet.contains(matchItem.number))
            {
                String restoredText = (String) JclqChooseActivity.selectedResults.get(matchItem.number);
                JclqChooseActivity.restoreSelectionText(restoredText, holder.scoreView);
            }
            else
            {
                JclqChooseActivity.access$4200(activity, holder.scoreView);
            }
            // A new listener is set on each bind because a recycled view may now show a different
            // MatchItem.
            holder.scoreView.setOnClickListener(new MatchItemClickListener(this, matchItem));
        }
        return view2;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // groupPosition must be within the list; only a null entry yields 0.
        ArrayList groups = (ArrayList) activity.playGroups.get(activity.playType);
        if (groups.get(groupPosition) != null)
        {
            MatchGroup matchGroup = (MatchGroup) groups.get(groupPosition);
            return matchGroup.matches.size();
        }
        else
        {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        ArrayList groups = (ArrayList) activity.playGroups.get(activity.playType);
        // Returns null past the end, and getGroupView then returns the row without setting its
        // texts.
        if (groups.size() <= groupPosition)
            return null;

        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        ArrayList groups = (ArrayList) activity.playGroups.get(activity.playType);
        // A missing list for the play type counts as no groups.
        if (groups != null)
            return groups.size();
        else
            return 0;
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        GroupViewHolder groupViewHolder;

        // A fresh row is inflated with a GroupViewHolder as its tag; a reused row takes its holder
        // from the tag.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(activity.activity).inflate(R.layout.jczq_list_group_view, null);
            groupViewHolder = new GroupViewHolder(activity);
            groupViewHolder.expandIcon = (ImageView) convertView.findViewById(R.id.iv_expandTag);
            groupViewHolder.groupTitle = (TextView) convertView.findViewById(R.id.tv_group);
            groupViewHolder.groupCount = (TextView) convertView.findViewById(R.id.tv_groupcount);
            convertView.setTag(groupViewHolder);
        }
        else
        {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
            // Size is recorded only on reuse, since a freshly inflated view has not been measured
            // yet.
            groupViewHeight = convertView.getMeasuredHeight();
            groupViewWidth = convertView.getMeasuredWidth();
        }

        // The icon follows the list's own expanded state rather than the isExpanded argument.
        boolean isExpand = this.activity.expandableList.isGroupExpanded(groupPosition);
        if (isExpand)
        {
            groupViewHolder.expandIcon.setImageResource(R.drawable.img_indicator_pressed);
        }
        else
        {
            groupViewHolder.expandIcon.setImageResource(R.drawable.img_indicator);
        }
        
        MatchGroup matchGroup = (MatchGroup) getGroup(groupPosition);
        if (matchGroup == null)
            return convertView;

        groupViewHolder.groupTitle.setText(matchGroup.title);
        // For example, a group with 3 matches shows "有3场比赛".
        groupViewHolder.groupCount.setText(new StringBuilder("有").append(matchGroup.matches.size()).append("场比赛").toString());
        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Child rows are not selectable; interaction goes through the score view's own click
        // listener.
        return false;
    }

    @Override
    public void notifyDataSetChanged()
    {
        // FloatExpandableListView.clearState is called before every data refresh.
        FloatExpandableListView.clearState();
        super.notifyDataSetChanged();
    }
}
