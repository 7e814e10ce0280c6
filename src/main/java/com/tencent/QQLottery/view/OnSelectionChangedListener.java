package com.tencent.QQLottery.view;

import java.util.Vector;

/**
 * Called once per box whose checked state changed, after selectedTags is updated, from the thread
 * that changed the box.
 */
public interface OnSelectionChangedListener {

	/**
	 * 选项状态改变侦听器接口，当选择/取消选择选项时会触发此事件侦听器.
	 * 
	 * @param opts  改变了选中状态的选项
	 * @param isSelected true-选中 false-取消选择
	 */
	public void onSelectionChanged(Vector opts, boolean isSelected);
}
