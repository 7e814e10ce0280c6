/*
 * Sum-value picking panel with fourteen value boxes tagged 4 to 17. Each value has a number text
 * and a money text, and four shortcut boxes pick big, small, odd or even values. Selector changes
 * go to K3HZSelectListener. It calls syncCheckBoxes to derive the shortcut boxes from the checked
 * tags, recolors the texts and calls onSelectListener. Shortcut clicks go through
 * K3HZClickListener to onCheckChanged, which rebuilds the value selection from the four box
 * states.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.tencent.QQLottery.R;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 快三-和值选择控件 <br>
 * 控件ID获取： Resources.getIdentifier(控件id, 控件类型, app包名)
 */
public class K3HZChooseView extends K3ChooseViewBase{

	/**
	 * 灰色(149,149,149)
	 */
	final static int GRAY_COLOR = Color.rgb(149, 149, 149);
	/** 控件数值文本组 */
	NumberTextGroup numberTexts = new NumberTextGroup(this);
	/** 控件金额文本组 */
	NumberTextGroup moneyTexts = new NumberTextGroup(this);

	/** 【大】复选框 */
	CheckBox bigCheckBox;
	/** 【小】复选框 */
	CheckBox smallCheckBox;
	/** 【单】复选框 */
	CheckBox singularCheckBox;
	/** 【双】复选框 */
	CheckBox evenCheckBox;
	/** 选择反馈【回调】 */
	CheckedChangeCallback onSelectListener;
	/** 控件点击事件监听器 */
	private android.view.View.OnClickListener clickListener = new K3HZClickListener(this);

	public K3HZChooseView(Context context) {
		super(context);
	}

	public K3HZChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 为本类界面元素进行初始化
	 */
	@Override
	public final void initView() {
		// The layout must be added first, because the selector and text groups below look up their
		// widgets by id inside it.
		addLayout(R.layout.k3_hz_choose_view);

		// 初始化投注选择器
		selector.bindCheckBoxes(this, 4, 18, "0", "num_");
		selector.setListener(selectListener);

		// 初始化数值文本组
		numberTexts.loadTextViews(this, 4, 18, "num_text_");
		// Text groups are indexed from 0, so value 4 is index 0 and value 17 is index 13; every
		// index array in this class uses that mapping.
		moneyTexts.loadTextViews(this, 4, 18, "num_money_text_");

		// 设置数值文本及金额文本颜色
		numberTexts.setTextColors(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 }, Color.BLACK);
		moneyTexts.setTextColors(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 }, GRAY_COLOR);

		// All four shortcut boxes share one click listener, which tells them apart by view id.
		bigCheckBox = (CheckBox) findViewById(R.id.big_btn);
		bigCheckBox.setOnClickListener(clickListener);

		smallCheckBox = (CheckBox) findViewById(R.id.samll_btn);
		smallCheckBox.setOnClickListener(clickListener);

		singularCheckBox = (CheckBox) findViewById(R.id.singular_btn);
		singularCheckBox.setOnClickListener(clickListener);

		evenCheckBox = (CheckBox) findViewById(R.id.even_btn);
		evenCheckBox.setOnClickListener(clickListener);
	}

	/**
	 * 设置选择器的【回调】
	 */
	@Override
	public final void setListener(CheckedChangeCallback onSelectListener) {
		// Only stores the outer callback; selectListener stays bound to the selector and calls
		// this one after recoloring.
		this.onSelectListener = onSelectListener;
	}

	/**
	 * 设置选择器的选择状态
	 * 
	 * @param indexes
	 *            控件值数组
	 * @param checked
	 *            是否选中
	 * @param fireEvent
	 *            为false时通知选择【回调】
	 */
	@Override
	public final void applySelection(int[] indexes, boolean checked, boolean fireEvent) {
		super.applySelection(indexes, checked, fireEvent);
		// 通知回调
		if (!fireEvent) {
			// The callback receives the box objects for the given indexes, not the indexes
			// themselves.
			Vector boxes = selector.getCheckBoxes(indexes);
			if (onSelectListener != null) {
				onSelectListener.onCheckChanged(boxes, checked);
			}
		}
	}

	/**
	 * 清空选码 <br>
	 * 并随机选码
	 */
	@Override
	public final void randomPick() {
		// Clearing first makes the random pick replace the current choice instead of adding to it.
		clearSelection();
		applySelection(randomDistinct(1, 14));
	}

	/**
	 * 获取选码个数
	 * 
	 * @return 选码个数
	 */
	@Override
	public final int getCombinationCount() {
		// Each checked value counts as one bet, so checking 5, 9 and 12 returns 3.
		return selector.getCheckedTags().size();
	}

	/**
	 * 获取排序后的选码记录
	 */
	@Override
	public final ArrayList getBetCodes() {
		return sortedList(selector.getCheckedTags());
	}

	/**
	 * 响应大小单双复选框的点击，更新数值控件的选择状态
	 */
	public final void onCheckChanged() {
		// These hold text-group indexes, where index i is value i+4. SMALL 0..6 is values 4..10
		// and BIG 7..13 is values 11..17. Odd indexes are odd values (index 1 is 5), so SINGULAR
		// holds the odd values.
		final int[] ALL_NUM = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 };
		final int[] SMALL = new int[] { 0, 1, 2, 3, 4, 5, 6 };
		final int[] BIG = new int[] { 7, 8, 9, 10, 11, 12, 13 };
		final int[] SINGULAR = new int[] { 1, 3, 5, 7, 9, 11, 13 };
		final int[] EVEN = new int[] { 0, 2, 4, 6, 8, 10, 12 };
		// 如果大小单双四个复选框都未被选择 则恢复所有数值控件状态为选择前
		if (!(smallCheckBox).isChecked() && !bigCheckBox.isChecked()
				&& !singularCheckBox.isChecked() && !evenCheckBox.isChecked()) {
			// 取消数值控件的选择
			applySelection(ALL_NUM, false, false);
			// 设置数值控件的文本色
			numberTexts.setTextColors(ALL_NUM, Color.BLACK);
			moneyTexts.setTextColors(ALL_NUM, GRAY_COLOR);
		}
		// 否则设置所有数值控件为【高亮】状态
		else {
			// Starts from every value selected and white, then removes the unchecked side of each
			// active pair. With small and odd checked, BIG and EVEN are removed, leaving indexes
			// 1, 3 and 5 (values 5, 7, 9).
			applySelection(ALL_NUM, true, false);
			numberTexts.setTextColors(ALL_NUM, Color.WHITE);
			moneyTexts.setTextColors(ALL_NUM, Color.WHITE);
			// 【大】【小】复选框逻辑
			if (smallCheckBox.isChecked() || bigCheckBox.isChecked()) {
				// A pair with neither box checked filters nothing, so odd alone keeps odd values
				// of both halves.
				if (!smallCheckBox.isChecked()) {
					applySelection(SMALL, false, false);
					numberTexts.setTextColors(SMALL, Color.BLACK);
					moneyTexts.setTextColors(SMALL, GRAY_COLOR);
				}
				if (!bigCheckBox.isChecked()) {
					applySelection(BIG, false, false);
					numberTexts.setTextColors(BIG, Color.BLACK);
					moneyTexts.setTextColors(BIG, GRAY_COLOR);
				}
			}
			// 【单】【双】复选框逻辑
			if (evenCheckBox.isChecked() || singularCheckBox.isChecked()) {
				if (!evenCheckBox.isChecked()) {
					applySelection(EVEN, false, false);
					numberTexts.setTextColors(EVEN, Color.BLACK);
					moneyTexts.setTextColors(EVEN, GRAY_COLOR);
				}
				if (!singularCheckBox.isChecked()) {
					applySelection(SINGULAR, false, false);
					numberTexts.setTextColors(SINGULAR, Color.BLACK);
					moneyTexts.setTextColors(SINGULAR, GRAY_COLOR);
				}
			}
			// Re-derives the shortcut boxes from the result. For example, small, big and odd
			// together select all odd values, and syncCheckBoxes then leaves only odd checked.
			syncCheckBoxes();
		}
	}

	/**
	 * 根据当前选码设置各复选框状态
	 */
	public final void syncCheckBoxes() {
		// These patterns are compared with getCheckedTags().toString() and list tags in string
		// order, "10" to "17" before "4" to "9". A match therefore needs the tags to come out in
		// that order.
		String ALL = "[10, 11, 12, 13, 14, 15, 16, 17, 4, 5, 6, 7, 8, 9]";
		String SINGULAR = "[11, 13, 15, 17, 5, 7, 9]";
		String SMALL06 = "[5, 7, 9]";
		String BIG16 = "[11, 13, 15, 17]";
		String EVEN = "[10, 12, 14, 16, 4, 6, 8]";
		String SMALL04 = "[10, 4, 6, 8]";
		String BIG12 = "[12, 14, 16]";
		String SMALL10_BIG03 = "[10, 4, 5, 6, 7, 8, 9]";
		String BIG13_SMALL07 = "[11, 12, 13, 14, 15, 16, 17]";
		String currentCombinations = this.selector.getCheckedTags().toString();
		// With every value checked and both odd and even on, the boxes are kept as they are.
		// Otherwise the ALL case below would switch them to big plus small.
		if (currentCombinations.equalsIgnoreCase(ALL) && evenCheckBox.isChecked()
				&& singularCheckBox.isChecked()) {
			return;
		}
		// All four boxes are cleared and only those implied by an exact match are rechecked, so a
		// selection matching no pattern leaves all unchecked. setChecked does not fire
		// OnClickListener, so this does not loop back into onCheckChanged.
		bigCheckBox.setChecked(false);
		smallCheckBox.setChecked(false);
		evenCheckBox.setChecked(false);
		singularCheckBox.setChecked(false);
		if (currentCombinations.equalsIgnoreCase(SINGULAR)) {
			singularCheckBox.setChecked(true);
		} else if (currentCombinations.equalsIgnoreCase(SMALL06)) {
			singularCheckBox.setChecked(true);
			smallCheckBox.setChecked(true);
		} else if (currentCombinations.equalsIgnoreCase(BIG16)) {
			singularCheckBox.setChecked(true);
			bigCheckBox.setChecked(true);
		} else if (currentCombinations.equalsIgnoreCase(EVEN)) {
			evenCheckBox.setChecked(true);
		} else if (currentCombinations.equalsIgnoreCase(SMALL04)) {
			evenCheckBox.setChecked(true);
			smallCheckBox.setChecked(true);
		} else if (currentCombinations.equalsIgnoreCase(BIG12)) {
			evenCheckBox.setChecked(true);
			bigCheckBox.setChecked(true);
		} else if (currentCombinations.equalsIgnoreCase(SMALL10_BIG03)) {
			smallCheckBox.setChecked(true);
		} else if (currentCombinations.equalsIgnoreCase(BIG13_SMALL07)) {
			bigCheckBox.setChecked(true);
		} else if (currentCombinations.equalsIgnoreCase(ALL)) {
			bigCheckBox.setChecked(true);
			smallCheckBox.setChecked(true);
		}
	}

	/** 选择反馈-回调 */
	CheckedChangeCallback selectListener = new K3HZSelectListener(this);
}
