/*
 * A vertical picker that draws WheelAdapter items as up to three text layouts: the neighbouring
 * items, the selected value and an optional label. Touches go through a GestureDetector to
 * WheelGestureListener, which calls scrollBy for drags or starts the Scroller for flings.
 * WheelScrollHandler then steps the Scroller, and finishScrolling snaps to the nearest item.
 * scrollOffset is the pixel shift within the current item and currentItem is the selected index;
 * index changes notify OnWheelChangedListener listeners. Layouts are built lazily in measure or
 * draw and dropped when the item or adapter changes.
 */
package com.tencent.QQLottery.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.tencent.QQLottery.R;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class WheelView extends View {
	/** top and bottom shadows colors */
	private static final int[] shadowColors = new int[] { 0xFFFFFF, 0xFFFFFF, 0xFFFFFF };

	private int             itemLayerIndex = 0;
	private int             labelLayerIndex = 1;

	/** text size */
	public int              textSize;

	/** padding around labels */
	private int             padding;

	/** Wheel adapter */
	WheelAdapter            adapter = null;

	/** Current item index */
	int                     currentItem = 0;

	/** Item text paint */
	private TextPaint       itemPaint;

	/** Label text paint */
	private TextPaint       labelPaint;

	/** Layout containing current value */
	private StaticLayout    valueLayout;

	/** Layout containing items */
	private StaticLayout    itemLayout;

	/** Layout containing label */
	private StaticLayout    labelLayout;

	/** Label to show ("Mb", "hours", etc.) */
	private String          label;

	/** Wheel drawable */
	private Drawable        wheelDrawable;

	/** Shadows drawables */
	private GradientDrawable topShadow;
	private GradientDrawable bottomShadow;

	/** Whether wheel is scrolling */
	boolean                 scrolling;

	/** Scrolling offset delta */
	int                     lastScrollY;

	/** Scrolling offset */
	int                     scrollOffset;

	/** Scrolling indicator */
	private GestureDetector gestureDetector;

	/** Scrolling helper */
	Scroller                scroller;

	/** Wheel value & label width */
	private int             itemWidth  = 0;
	/**
	 * Both widths are set by measureWidth; while itemWidth is 0, onDraw measures the view itself.
	 */
	private int             labelWidth = 0;

	/** Amount of visible items */
	private int             visibleItems = 5;

	/** A cache of item height */
	private int             itemHeightCache = 0;

	/**
	 * When true, indices wrap around the item count in both directions, as in getItemText,
	 * scrollBy and updateCurrentItem.
	 */
	boolean                 cyclic = false;

	/** Scrolling listeners list */
	private List            changingListeners = new LinkedList();
	List                    scrollingListeners = new LinkedList();

	/** On touch listener */
	private GestureDetector.SimpleOnGestureListener gestureListener = new WheelGestureListener(this);

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Initializes class data
	 * 
	 * @param context
	 *            the context
	 */
	private void init(Context context) {

		gestureDetector = new GestureDetector(context, gestureListener);
		// With long press off, a finger held still and then dragged still produces onScroll calls.
		gestureDetector.setIsLongpressEnabled(false);

		scroller = new Scroller(context);
	}

	/**
	 * Measures the view width
	 * 
	 * @param measureSpec
	 *            the available width
	 * @param mode
	 *            the measure mode of the width
	 * @return the measured width
	 */
	private int measureWidth(int measureSpec, int mode) {
		int result = 0;
		int width = measureSpec;
		// A fifth of the text size, e.g. 4 px for textSize 20; onDraw and onMeasure use it.
		padding = textSize / 5;

		// Paints are created only on the first measure, so textSize must be set before then to
		// take effect.
		if (itemPaint == null) {
			itemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			itemPaint.setTextSize(textSize);
		}
		if (labelPaint == null) {
			labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
			labelPaint.setTextSize(textSize);
			labelPaint.setShadowLayer(0.1f, 0, 0.1f, 0xFFc0c0c0);
		}

		if (wheelDrawable == null) {
			wheelDrawable = getContext().getResources().getDrawable(R.drawable.wheel_val);
		}

		if (topShadow == null) {
			topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
		}

		if (bottomShadow == null) {
			bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
		}

		this.setBackgroundResource(R.drawable.wheel_bg);

		int maxTextLength = getMaxTextLength();

		if (maxTextLength > 0) {
			// One "0" width, rounded up, times the max length; e.g. 11.2 px → 12, × 4 chars = 48.
			float textWidth = FloatMath.ceil(Layout.getDesiredWidth("0", itemPaint));
			itemWidth = (int) (maxTextLength * textWidth);
		}
		else {
			itemWidth = 0;
		}

		// The 10 px margin is added even with no known length, so unless recalculated below,
		// itemWidth is at least 10 and layouts get built.
		itemWidth += 10;

		labelWidth = 0;
		if (label != null && label.length() > 0) {
			labelWidth = (int) FloatMath.ceil(Layout.getDesiredWidth(label, labelPaint));
		}
		boolean recalculate = false;
		if (mode == View.MeasureSpec.EXACTLY) {
			result = width;
			recalculate = true;
		}
		else {
			// Natural width is item + 20 + label, plus an 8 px gap when a label exists; e.g. 58 +
			// 20 + 30 + 8 = 116.
			result = itemWidth + 20 + labelWidth;
			if (labelWidth > 0) {
				result += 8;
			}

			result = Math.max(result, getSuggestedMinimumWidth());

			if (mode == View.MeasureSpec.AT_MOST) {
				if (width < result) {
					result = width;
					recalculate = true;
				}
			}
		}

		if (recalculate) {

			// Takes off the same 8 px gap and 20 px margin; e.g. width 100 leaves 72.
			int maxWidth = width - 8 - 20;
			if (maxWidth <= 0) {
				labelWidth = itemWidth = 0;
			}
			if (labelWidth > 0) {
				// Splits the room in proportion to the natural widths; e.g. item 58, label 30,
				// room 72 → item 72*58/88 = 47, label 25.
				itemWidth = (int) ((double) itemWidth * maxWidth / (itemWidth + labelWidth));
				labelWidth = maxWidth - itemWidth;
			}
			else {
				// With no label the item column gets the room plus the unused 8 px gap; e.g. 72 →
				// 80.
				itemWidth = maxWidth + 8;
			}
		}

		if (itemWidth > 0) {
			buildLayouts(itemWidth, labelWidth);
		}

		return result;
	}

	/**
	 * 构建文本内容布局
	 * @param w 相应文本布局的宽度
	 * @param labelWidth 标签文本布局的宽度
	 */
	private void buildLayouts(int w, int labelWidth){
		// A layout no wider than w is widened in place; a wider one, or none, is rebuilt.
		if (itemLayout != null && itemLayout.getWidth() <= w) {
			itemLayout.increaseWidthTo(w);
		}
		else {
			// With scrolling true the current item's text is included in this layout; when false
			// its line is left blank for valueLayout. Text is opposite-aligned when a label
			// follows and centered otherwise.
			itemLayout = new StaticLayout(buildItemsText(scrolling), itemPaint, w,
				labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1f, 15f, false);

		}
		// build when rebuilding Layout, keep the value text as what it is
		if (!scrolling && (valueLayout == null || valueLayout.getWidth() > w)) {

			String value = null;

			if (adapter != null) {
				value = adapter.getItem(currentItem);
			}

			// No adapter or a null item gives an empty value line.
			value = value == null ? "" : value;

			valueLayout = new StaticLayout(value, labelPaint, w, labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE
				: Layout.Alignment.ALIGN_CENTER, 1f, 15f, false);

		}
		else if (scrolling) {
			// While scrolling the value is drawn inside itemLayout, so this layout is dropped.
			valueLayout = null;
		}
		else {
			// Here valueLayout exists and is no wider than w, so it is widened in place.
			valueLayout.increaseWidthTo(w);
		}
		if (labelWidth > 0) {
			if (labelLayout != null && labelLayout.getWidth() <= labelWidth) {
				labelLayout.increaseWidthTo(labelWidth);
			}
			else {
				labelLayout = new StaticLayout(label, labelPaint, labelWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 15f, false);
			}
		}
	}

	private String buildItemsText(boolean hideSelectedItem) {
		StringBuilder itemsText = new StringBuilder();
		// Makes visibleItems/2+1 lines on each side of the current one; e.g. 5 visible → 3 each
		// side, 7 lines.
		int addItems = visibleItems / 2 + 1;

		for (int i = currentItem - addItems; i <= currentItem + addItems; i++) {
			if (hideSelectedItem || i != currentItem) {
				String text = getItemText(i);
				// Missing items still leave their line, so each line keeps its index position.
				if (text != null) {
					itemsText.append(text);
				}
			}
			// No newline after the last line.
			if (i < currentItem + addItems) {
				itemsText.append("\n");
			}
		}

		return itemsText.toString();
	}

	private String getItemText(int item) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return null;
		}

		int itemsCount = adapter.getItemsCount();

		if ((item < 0 || item >= itemsCount) && !cyclic) {
			return null;
		}
		else {
			// Negative cyclic indices are wrapped by adding the count, then % wraps large ones;
			// e.g. count 10: -3 → 7, 12 → 2.
			while (item < 0) {
				item = itemsCount + item;
			}
		}

		item %= itemsCount;

		return adapter.getItem(item);
	}

	/**
	 * Resets layouts
	 */
	private void resetLayouts() {
		// Null layouts make onDraw rebuild them with fresh item text; the offset is zeroed too.
		itemLayout = null;
		valueLayout = null;
		scrollOffset = 0;
	}

	/**
	 * Scrolls the wheel by the given offset and updates the current item.
	 * 
	 * @param deltaY
	 *            the scrolling value
	 */
	void scrollBy(int deltaY) {

		scrollOffset += deltaY;

		int itemHeight = getItemHeight();

		// 如果计算偏移量后的相对位置
		// 1. 循环 2. 跨总数越界
		int currentScrollSteps = scrollOffset / itemHeight;

		int itemIndex = currentItem - currentScrollSteps;
		int itemsCount = adapter.getItemsCount();

		if (cyclic && adapter.getItemsCount() > 0) {
			// 处理滚动循环
			while (itemIndex < 0) {
				itemIndex += itemsCount;
			}
			itemIndex %= adapter.getItemsCount();
		}
		else if (scrolling) {
			// 在可越界滚动时对越界位置处理
			if (itemIndex < 0) {
				// During a scroll the wheel stops at the ends; the steps are cut to what reaches
				// item 0 or the last item, so the rest stays in scrollOffset.
				currentScrollSteps = currentItem;
				itemIndex = 0;
			}
			else if (itemIndex >= itemsCount) {
				currentScrollSteps = currentItem - itemsCount + 1;
				itemIndex = itemsCount - 1;
			}
		}
		else {
			// 不可越界，不可循环的滚动计算只考虑边界值即可
			itemIndex = Math.min(Math.max(itemIndex, 0), adapter.getItemsCount() - 1);
		}

		// Saved because updateCurrentItem calls resetLayouts, which zeroes scrollOffset.
		int scrollOffset_bk = scrollOffset;

		if (itemIndex != currentItem) {
			updateCurrentItem(itemIndex);
		}
		else {
			invalidate();
		}

		// updateScrollingOffset
		scrollOffset = scrollOffset_bk - itemHeight * currentScrollSteps;

		// Folds a large offset back to between one and two heights; e.g. height 200, offset 450 →
		// 50 + 200 = 250.
		if (scrollOffset > getHeight()) {
			scrollOffset = scrollOffset % getHeight() + getHeight();
		}

	}

	final void updateCurrentItem(int item) {
		// 作为外部接口，直接修改当前位置，过滤非法的Index

		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int size = adapter.getItemsCount();

		// Out-of-range input is wrapped on a cyclic wheel and ignored otherwise.
		if (item < 0 || item >= size) {
			if (cyclic) {
				while (item < 0) {
					item += size;
				}
				item %= size;
			}
			else {
				return;
			}
		}

		if (item != currentItem) {
			resetLayouts();

			int oldVal = currentItem;
			currentItem = item;
			int newVal = currentItem;

			// Each changing listener gets only the new index.
			Iterator lsn = changingListeners.iterator();
			while (lsn.hasNext()) {
				OnWheelChangedListener oscl = (OnWheelChangedListener) lsn.next();
				oscl.onChanged(newVal);

			}

			invalidate();

		}
	}

	/**
	 * Clears queued steps of both modes, then posts one message whose what is the mode: 0 after a
	 * fling, 1 for the snap in finishScrolling.
	 */
	final void startScrolling(int mode) {
		cancelScrollMessages();
		scrollHandler.sendEmptyMessage(mode);
	}

	/**
	 * Made with the instance, so it uses the looper of the thread that builds the view.
	 */
	final Handler scrollHandler = new WheelScrollHandler(this);

	final void stopScrolling() {
		if (scrolling) {
			Iterator sl = scrollingListeners.iterator();
			while (sl.hasNext()) {
				sl.next();
			}
			scrolling = false;
		}

		// With scrolling now false, the next layout build puts the current item back into
		// valueLayout.
		resetLayouts();
		invalidate();

	}

	final void cancelScrollMessages() {
		scrollHandler.removeMessages(0);
		scrollHandler.removeMessages(1);
	}

	void notifyScrollingStarted() {
		if (!scrolling) {
			// Set on the first drag; buildLayouts then keeps the current item in itemLayout and
			// drops valueLayout.
			scrolling = true;

			Iterator l = scrollingListeners.iterator();
			while (l.hasNext()) {
				l.next();
			}
		}
	}

	/**
	 * Returns current item text length.
	 * 
	 * @return current item text length
	 */
	private int getMaxTextLength() {
		WheelAdapter adapter = this.adapter;
		if (adapter == null) {
			return 0;
		}

		int adapterLength = adapter.getMaxTextLength();
		// A positive length from the adapter wins, as WheelAdapter allows.
		if (adapterLength > 0) {
			return adapterLength;
		}

		String maxText = null;
		int addItems = visibleItems / 2;

		// Otherwise keeps the longest text from currentItem - visibleItems/2 (at least 0) up to
		// before currentItem + visibleItems (at most the count); e.g. item 3 of 10, 5 visible →
		// indices 1 to 7.
		for (int i = Math.max(currentItem - addItems, 0); i < Math.min(currentItem + visibleItems, adapter.getItemsCount()); i++) {
			String text = adapter.getItem(i);
			if (text != null && (maxText == null || maxText.length() < text.length())) {
				maxText = text;
			}
		}

		return maxText != null ? maxText.length() : 0;
	}

	/**
	 * Returns height of wheel item.
	 * 
	 * @return the item height
	 */
	final int getItemHeight() {
		if (itemHeightCache != 0) {
			return itemHeightCache;
		}

		if (itemLayout != null && itemLayout.getLineCount() > 2) {
			itemHeightCache = itemLayout.getLineTop(2) - itemLayout.getLineTop(1);
			return itemHeightCache;
		}

		// Until then, height / visibleItems is used uncached; e.g. 200/5 = 40.
		return getHeight() / visibleItems;
	}

	public final int getCurrentItem() {
		return currentItem;
	}

	public final void setCurrentItem(int item) {

		updateCurrentItem(item);

	}

	/**
	 * Adds wheel changing listener
	 * 
	 * @param listener
	 *            the listener
	 */
	public final void addChangingListener(OnWheelChangedListener listener) {
		// A listener added twice is called twice.
		changingListeners.add(listener);
	}

	public final void setViewAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// currentItem is kept, so it may exceed the new adapter's count.
		resetLayouts();
		invalidate();
	}

	public final void setCyclic() {
		this.cyclic = true;
		invalidate();
		resetLayouts();
	}

	/**
	 * Paints the wheel view
	 * 
	 * @param canvas
	 *            the canvas for drawing
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// With no width yet, the view measures itself as EXACTLY its current width, which builds
		// the layouts when width allows.
		if (itemLayout == null) {
			if (itemWidth == 0) {
				measureWidth(this.getWidth(), View.MeasureSpec.EXACTLY);
			}
			else {
				buildLayouts(itemWidth,labelWidth);
			}
		}

		if (itemWidth > 0) {
			canvas.save();
			canvas.translate(10, -padding);
			canvas.save();
			canvas.translate(0, -itemLayout.getLineTop(1) + scrollOffset);
			this.itemPaint.setColor(0xFF333333);
			this.itemPaint.drawableState = getDrawableState();
			itemLayout.draw(canvas);
			canvas.restore();

			labelPaint.setColor(0xFF333333);
			labelPaint.drawableState = getDrawableState();
			Rect bounds = new Rect();
			itemLayout.getLineBounds(this.visibleItems / 2, bounds);

			if (labelLayout != null) {
				canvas.save();
				// The label sits 8 px right of the item column and ignores scrollOffset.
				canvas.translate(itemLayout.getWidth() + 8, bounds.top);
				labelLayout.draw(canvas);
				canvas.restore();
			}

			if (valueLayout != null) {
				canvas.save();
				// The value moves with scrollOffset, like the item lines.
				canvas.translate(0, bounds.top + scrollOffset);
				valueLayout.draw(canvas);
				canvas.restore();
			}
			canvas.restore();
		}

		// draw the frame of the current item
		int itemHeight = getItemHeight();
		int centerY = getHeight() / 2;
		// One item tall and centered; e.g. height 200, item 40 → 180 to 220.
		wheelDrawable.setBounds(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2);
		wheelDrawable.draw(canvas);

		// draw top and bottom shadow
		topShadow.setBounds(0, 0, getWidth(), getHeight() / visibleItems);
		topShadow.draw(canvas);

		// Each shadow covers one slot of height / visibleItems, at the top and bottom edges.
		bottomShadow.setBounds(0, getHeight() - getHeight() / visibleItems, getWidth(), getHeight());
		bottomShadow.draw(canvas);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// Measuring width also builds the layouts that getItemHeight reads below.
		int width = measureWidth(widthSize, widthMode);

		int height;
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		}
		else {
			height = 0;
			// With no layout yet, the wanted height stays 0.
			if (itemLayout != null) {
				// With a 40 px item, 5 visible and textSize 20 (padding 4), this is 40*5 - 8 - 15 = 177.
				height = getItemHeight() * visibleItems - (padding * 2) - 15;
				height = Math.max(height, getSuggestedMinimumHeight());

			}
			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, heightSize);
			}
		}

		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no adapter, touches are consumed and ignored.
		if (adapter == null) {
			return true;
		}
		// An UP that no gesture callback consumed, such as the end of a drag without a fling,
		// snaps the wheel.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			finishScrolling();
		}
		return true;
	}

	final void finishScrolling() {
		if (adapter != null) {

			// Reset because startScroll below begins at y 0.
			this.lastScrollY = 0;

			int offset = scrollOffset;
			int itemHeight = getItemHeight();
			// is down direction ?
			boolean needToIncrease = offset > 0 ? currentItem > 0 : currentItem < adapter.getItemsCount() - 1;

			// needToIncrease checks that an item lies on the side the offset points to. Past half
			// an item, the target flips one item (plus 1 px) the other way; e.g. height 40, offset
			// 25 → -16, so the run adds 16 and crosses to the neighbour.
			if ((cyclic || needToIncrease) && Math.abs((float) offset) > (float) itemHeight / 2) {
				if (offset < 0) {
					offset += itemHeight + 1;
				}
				else {
					offset -= itemHeight + 1;
				}
			}

			// An offset of 1 px or less just stops; otherwise a 400 ms run in mode 1 moves the
			// wheel by -offset.
			if (Math.abs(offset) > 1) {
				scroller.startScroll(0, 0, 0, offset, 400);
				startScrolling(1);
			}
			else {
				stopScrolling();
			}
		}
	}
}
