/*
 * Adapter that feeds PlayInfoActivity's expandable list from activity.groups, a list of PlayInfo
 * lists. Each inner list is one group and its items are the children, and the group title comes
 * from the group's first item. Group and child views are inflated once, then reused through holder
 * objects stored in the view tag. Row and column counts report the height and width last measured
 * on a reused group view.
 */
package com.tencent.QQLottery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.PlayInfo;
import com.tencent.QQLottery.view.BaseExpandableAdapter;

import java.util.ArrayList;

/**
 * Expandable列表配置
 */
final class PlayInfoExpandAdapter extends BaseExpandableAdapter
{
    /**
     * Both hold 0 until getGroupView receives a recycled view, and that branch is the only place
     * they are updated.
     */
    private int measuredHeight;
    private int measuredWidth;

    final PlayInfoActivity activity;

    PlayInfoExpandAdapter(PlayInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getRowCount()
    {
        return measuredHeight;
    }

    @Override
    public int getColumnCount()
    {
        return measuredWidth;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return false;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Unlike getChild and getGroup, this indexes groups without a bounds check, so
        // groupPosition must be below the group count.
        return activity.groups.get(groupPosition).size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        // Every group and child id is 0 and hasStableIds is false, so ids cannot be used to tell
        // items apart.
        return 0;
    }

    /** Indicates whether the child and group IDs are stable across changes to the underlying data. */
    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // Returns null instead of throwing when either index is out of range.
        return activity.groups.size() > groupPosition 
                && activity.groups.get(groupPosition).size() > childPosition ? 
                        activity.groups.get(groupPosition).get(childPosition) : null;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return activity.groups.size() > groupPosition ?
                activity.groups.get(groupPosition) : null;
    }

    @Override
    public int getGroupCount()
    {
        return activity.groups.size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent)
    {
        PlayInfoSonHolder holder = null;
        // A row is inflated only when there is no view to reuse. Otherwise the holder saved in the
        // tag supplies the text view without another lookup.
        if (convertView == null) {
            holder = new PlayInfoSonHolder(activity);
            convertView = LayoutInflater.from(activity.activity)
                    .inflate(R.layout.playinfo_sonitem, null);
            holder.sonText = (TextView) convertView.findViewById(R.id.son_con_tv);
            convertView.setTag(holder);
        }
        else {
            holder = (PlayInfoSonHolder) convertView.getTag();
        }
        PlayInfo info = (PlayInfo) getChild(groupPosition, childPosition);
        // For a null child the text is not set, so a reused row keeps whatever text it showed
        // before.
        if (info != null) {
            holder.sonText.setText(info.text);
        }
        return convertView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent)
    {
        PlayInfoGroupHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.activity).inflate(
                    R.layout.playinfo_groupitem, null);
            holder = new PlayInfoGroupHolder(activity);
            holder.icon = (ImageView) convertView.findViewById(R.id.group_iv);
            holder.title = (TextView) convertView.findViewById(R.id.group_title_tv);
            convertView.setTag(holder);
        }
        else {
            holder = (PlayInfoGroupHolder) convertView.getTag();
            // Only reused views update the stored size, taken from their previous measure pass.
            measuredHeight = convertView.getMeasuredHeight();
            measuredWidth = convertView.getMeasuredWidth();
        }
        // 根据分组展开状态设置图标
        if (activity.listView.isGroupExpanded(groupPosition)) {
            // The icon follows the list's current expanded state for this group: red_down when
            // open, red_left when closed.
            holder.icon.setImageResource(R.drawable.red_down);
        }
        else {
            holder.icon.setImageResource(R.drawable.red_left);
        }
        ArrayList<PlayInfo> g = (ArrayList<PlayInfo>) getGroup(groupPosition);
        if (g != null) {
            // The title is read from the group's first item, so every group needs at least one
            // entry.
            holder.title.setText(g.get(0).title);
        }
        return convertView;
    }
}
