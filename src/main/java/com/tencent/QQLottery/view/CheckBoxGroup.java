/*
 * Groups a run of CheckBoxes found through generated resource ids and keeps a sorted set of the
 * tag strings of the checked ones. One CheckBoxGroupChangeListener, created in the constructor, is
 * attached to every bound box. It updates checkedTags and forwards each change to the optional
 * CheckedChangeCallback. The indexes used by getCheckBoxes and setChecked are positions in binding
 * order, so bindCheckBoxes must run first.
 */
package com.tencent.QQLottery.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * @Description: 专门用于处理checkbox选中的 分组类
 */
public final class CheckBoxGroup {
    /**
     * 监听器
     */
    private CompoundButton.OnCheckedChangeListener changeListener;
    /**
     * 选中回调
     */
    protected CheckedChangeCallback listener;
    /**
     * 绑定的复选框组
     */
    protected Vector checkBoxes;
    /**
     * 已选中复选框的标签
     */
    protected TreeSet checkedTags;

    public CheckBoxGroup() {
        // The listener holds a reference back to this group so it can reach checkedTags and the
        // callback field.
        this.changeListener = new CheckBoxGroupChangeListener(this);
        this.checkBoxes = new Vector();
        this.checkedTags = new TreeSet();
    }

    /**
     * 绑定复选框组
     * 
     * @param parent
     * @param from
     * @param end
     * @param format
     * @param idName
     */
    public void bindCheckBoxes(View parent, int from, int end, String format, String idName) {
        CompoundButton.OnCheckedChangeListener listener = this.changeListener;
        // Each id name is idName plus the index formatted with the pattern, and end is exclusive.
        // For example, idName "cb_", format "00" and range 0 to 3 look up cb_00, cb_01 and cb_02.
        DecimalFormat formatter = new DecimalFormat();
        formatter.applyPattern(format);
        Resources res = parent.getResources();
        String packageName = parent.getContext().getPackageName();
        for (int i = from; i < end; i++) {
            int id = res.getIdentifier(idName + formatter.format(i), "id", packageName);
            // Every generated name must match a CheckBox under parent. If getIdentifier finds
            // nothing, findViewById yields null and the setOnCheckedChangeListener call on the
            // next line throws.
            CheckBox box = (CheckBox) parent.findViewById(id);
            // Boxes are appended in loop order, so box i of this call gets list position (earlier
            // size + i - from).
            checkBoxes.add(box);
            box.setOnCheckedChangeListener(listener);
        }
    }

    /**
     * 指定返回具体复选框组
     * 
     * @param idxArray
     */
    public Vector getCheckBoxes(int[] idxArray) {
        Vector list = new Vector();
        for (int i = 0; i < idxArray.length; i++) {
            // Vector.get throws for an index outside the bound range; the null check only skips
            // null entries.
            CheckBox current = (CheckBox) checkBoxes.get(idxArray[i]);
            if (current != null) {
                list.add(current);
            }
        }
        return list;
    }

    public TreeSet getCheckedTags() {
        // Returns the field itself, so callers see later check changes.
        return checkedTags;
    }

    public void setListener(CheckedChangeCallback listener) {
        this.listener = listener;
    }

    /**
     * 初始形式：全不选
     */
    public void uncheckAll() {
        // Only boxes that are currently checked actually flip. Each flip fires the shared
        // listener, which removes the tag and calls the callback.
        for (Iterator it = checkBoxes.iterator(); it.hasNext();) {
            ((CheckBox) it.next()).setChecked(false);
        }
    }

    /**
     * 选中或取消复选框
     * 
     * @param idxArray
     * @param checked
     */
    public void setChecked(int[] idxArray, boolean checked) {
        Vector current = new Vector();
        for (int i = 0; i < idxArray.length; i++) {
            // Only boxes whose state really changes fire the change listener. The callback
            // therefore receives one single-box Vector per flipped box, and boxes already in the
            // requested state fire nothing.
            CheckBox cb = (CheckBox) checkBoxes.get(idxArray[i]);
            if (cb != null) {
                if (cb.isChecked() != checked) {
                    current.add(cb);
                }
                cb.setChecked(checked);
            }
        }
    }

    /**
     * fireEvent 为 false 时不触发回调
     * 
     * @param indexes
     * @param checked
     * @param fireEvent
     */
    public void setCheckedSilently(int[] indexes, boolean checked, boolean fireEvent) {
        // Silencing works by clearing listener while setChecked runs, because the change listener
        // checks it for null. checkedTags is still updated. CompoundButton calls its listener
        // synchronously, so restoring the field afterwards is enough.
        CheckedChangeCallback callback = this.listener;
        if (!fireEvent) {
            this.listener = null;
        }
        setChecked(indexes, checked);
        if (!fireEvent) {
            this.listener = callback;
        }
    }
}
