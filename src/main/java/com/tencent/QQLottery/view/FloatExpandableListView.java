/*
 * ExpandableListView that keeps a copy of the current group's header pinned at the top while that
 * group's children scroll. The view listens to its own scroll events. onScroll works out which
 * groups sit at the top edge and just below it, then either removes the floating header or asks
 * the adapter for a fresh group view, adds it to the parent FrameLayout and positions it. The list
 * must therefore sit inside a FrameLayout and use an ExpandableDataAdapter. Collapsing a group
 * removes the header and posts a deferred update through a Handler.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class FloatExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
	ExpandableDataAdapter adapter = null;
	LinearLayout floatingGroupView;
	/**
	 * Starts at 100, so for group indexes below 100 the first pass through the group-change branch
	 * re-creates the header.
	 */
	private int currentGroup; // 当前显示的group
	private boolean showFloating; // 是否显示浮动

	public FloatExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// super is called so that the list itself is the scroll listener; onScroll drives every
		// header update.
		super.setOnScrollListener(this);
		currentGroup = 100;
		initListeners();
	}

	public FloatExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setOnScrollListener(this);
		currentGroup = 100;
		initListeners();
	}

	/** 显示组视图 */
	private void showFloatingGroup(int groupPosition) {
		FrameLayout parent = (FrameLayout) getParent();
		ExpandableListAdapter adapter = getExpandableListAdapter();
		// A new group view is built each time, drawn as expanded and with no convertView. It must
		// be a LinearLayout, or the cast throws.
		View v = adapter.getGroupView(groupPosition, true, null, null);
		floatingGroupView = (LinearLayout) v;
		floatingGroupView.setOnClickListener(new FloatExpandableListViewGroupClickListener(this, groupPosition));
		AbsListView.LayoutParams p = new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Added as the last child, so the parent FrameLayout draws it above the list.
		parent.addView(floatingGroupView, parent.getChildCount(), p);
	}

	static void postFloatUpdate(FloatExpandableListView view) {
		// The runnable runs later from the calling thread's Looper, not inside the current
		// callback.
		new Handler().post(new FloatExpandableListViewLayoutRunnable(view));
	}

	public static void resetState() {
	}

	/** 注册监听器 */
	private void initListeners() {
		setOnGroupCollapseListener(new FloatExpandableListViewCollapseListener(this));
	}

	/** 收起分组时移除浮动标题，并在随后重新布局 */
	static void collapseFloating(FloatExpandableListView view) {
		view.removeFloatingGroup();
		postFloatUpdate(view);
	}

	static void clearFloatingGroupView(FloatExpandableListView view) {
		view.floatingGroupView = null;
	}

	/** 移除组视图 */
	public final void removeFloatingGroup() {
		FrameLayout parent = (FrameLayout) getParent();
		// Does nothing when no header is shown, so callers can remove the header before every show
		// without checking.
		if (floatingGroupView != null) {
			parent.removeView(floatingGroupView);
			floatingGroupView = null;
		}
	}

	/** 刷新组视图 */
	public final void refreshFloatingGroup() {
		Handler h = new Handler();
		h.post(new FloatExpandableListViewLayoutRunnable(this));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		/** 显示组视图 */
		if (showFloating) {
			long drawingTime = getDrawingTime();
			this.drawChild(canvas, floatingGroupView, drawingTime);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (floatingGroupView != null) {
			// The header is measured with the list's own specs, so it gets the same width
			// constraint as the list.
			measureChild(floatingGroupView, widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 第一次要得到adapter
		if (adapter == null) {
			// Fetched lazily and cleared again by setAdapter. The cast requires the adapter to be
			// an ExpandableDataAdapter.
			adapter = (ExpandableDataAdapter) this.getExpandableListAdapter();
		}

		if (adapter != null) {

			// tabCount is used as the header's height in pixels, and pageCount as its width.
			int tabCount = adapter.getTabCount();
			int pageCount = adapter.getPageCount();
			int fPos, lPos;
			fPos = view.pointToPosition(0, 0);
			// Samples the list at the top edge and at y = tabCount - 2, just inside a band one
			// header tall. -1 means no item is under that point, and the pass is skipped.
			lPos = view.pointToPosition(0, tabCount - 2);
			if (lPos == -1 || fPos == -1) {
				return;
			}
			/**
			 * 得到ExpandableListView中position和位置（Group 或Child 及索引）的对应关系
			 */
			long pos = super.getExpandableListPosition(fPos);
			int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
			int childPosition = ExpandableListView.getPackedPositionChild(pos);
			long posLast = super.getExpandableListPosition(lPos);
			int groupLast = ExpandableListView.getPackedPositionGroup(posLast);
			int childLast = ExpandableListView.getPackedPositionChild(posLast);
			// 只有group的情况
			if ((childPosition < 0) && (childLast < 0) && (groupPosition == groupLast)) {
				removeFloatingGroup();
				showFloatingGroup(groupPosition);
				return;
			}
			// 第一个group是否展开，如果没有展开则不要设置浮动标题了
			if (!isGroupExpanded(groupPosition)) {
				removeFloatingGroup();
				return;
			}
			// 最后一个group是否展开，如果没有展开则不要设置浮动标题了
			if (!isGroupExpanded(groupLast)) {
				removeFloatingGroup();
				return;
			}
			// group发生了变化
			if (groupPosition != groupLast) {
				// Scrolling back to an earlier group re-creates the header for that group.
				if (currentGroup > groupPosition) { // 向前滑动，当前位置变为前一个
					removeFloatingGroup();
					showFloatingGroup(groupPosition);
					currentGroup = groupPosition;
				}
				if (this.floatingGroupView != null) {
					// 正常下滑和上滑，找到group头的位置
					View v = getChildAt(0);
					int bottom = v.getBottom();
					int top = 0;
					// Example with tabCount 60: if the first visible row ends at y 40, top is -20
					// and the header is pushed up by 20 px. Once that bottom is past 60, the
					// header stays at 0.
					if (bottom > tabCount) {
						top = 0;
					} else {
						top = bottom - tabCount;
					}
					this.floatingGroupView.layout(0, top, pageCount, top + tabCount);
					currentGroup = groupPosition;
				}
			} else {
				// The top edge and the sample point are in the same expanded group, so the header
				// is rebuilt on each scroll event.
				removeFloatingGroup();
				showFloatingGroup(groupPosition);
				currentGroup = groupPosition;
			}
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// Clearing the cached adapter makes the next onScroll fetch the new one.
		this.adapter = null;
	}

}
