package com.tencent.QQLottery.view;

import android.widget.BaseAdapter;

/**
 * 拖动排序支持.
 * 
 */
public abstract class DragAdapter extends BaseAdapter {
	/**
	 * resetState and removeItem are called while dragging; removeItem takes the dragged row out as
	 * soon as the drag starts.
	 */
	public abstract void resetState();
	
	/**
	 * 移动列表项.
	 * 
	 * @param oldPosition 移动前原始位置
	 * @param newPosition 移动后目的位置
	 */
	public abstract void moveItem(int oldPosition, int newPosition);

	/**
	 * 删除列表项.
	 * 
	 * @param position 要删除的列表项的当前位置
	 */
	public abstract void removeItem(int position);
}
