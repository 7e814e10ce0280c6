/*
 * TextView that tracks its full text and, once a maximum line count is set, measures that text
 * with a StaticLayout to build a shortened copy ending in "...". onTextChanged keeps fullText
 * current. The spacing and max-lines setters record the values that buildLayout and onDraw need.
 * onDraw stores its result for getEllipsizedText, while TextView still does the drawing itself.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EllipsizingTextView extends TextView {

    private String fullText;
    private final List<Integer> lines = new ArrayList<Integer>();
    private boolean ignoreTextChange;

    private boolean truncated;
    private String ellipsizedText;
    // Left without initializers: the super constructor may already have called the setters.
    private int maxLines;
    private boolean maxLinesSet;
    private float spacingMultiplier;
    private float spacingAdd;
    private boolean spacingSet;
    private final String ellipsis = "...";

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Layout buildLayout(String text) {
        // The width available for text. Before layout getWidth is 0, so this is 0 or less.
        int lineWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Without setLineSpacing, the multiplier is 1 and the added spacing is 0, TextView's own
        // defaults, so the measured lines match the drawn lines.
        return new StaticLayout(text, getPaint(), lineWidth, Layout.Alignment.ALIGN_NORMAL, spacingSet ? spacingMultiplier : 1,
            spacingAdd, false);
    }

    /**
     * super is not called, so TextView's own ellipsize mode never changes.
     */
    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
    	
        // Ellipsize settings are not respected
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Records the values so buildLayout measures with the same spacing that TextView draws
        // with.
        this.spacingAdd = add;
        this.spacingMultiplier = mult;
        this.spacingSet = true;

        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        this.maxLinesSet = true;
        truncated = true;
    }

    public final void resetEllipsize() {        
        truncated = false;
    }

    public final String getEllipsizedText() {
        return ellipsizedText;
    }

    @Override
    protected void onDraw(Canvas c) {
        // Until setMaxLines is called, or while maxLines is -1, the text is drawn without
        // being measured.
        if (!maxLinesSet || maxLines == -1) {
            super.onDraw(c);
            return;
        }
        Layout layout = buildLayout(fullText);
        int linesCount = layout.getLineCount();

        if (linesCount > maxLines) {
        	// Keeps the text up to the end of zero-based line maxLines-1, trimmed. For example,
        	// with maxLines 2, text laid out on four lines is cut after its second line.
        	String currentText = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
        	    		
            // Each pass drops the last 10 characters until the text plus "..." fits in maxLines.
            // The loop also stops once no space remains, so text with no spaces is kept even if it
            // overflows.
            while (buildLayout(currentText + ellipsis).getLineCount() > maxLines && currentText.lastIndexOf(' ') != -1) {
            	currentText = currentText.substring(0, Math.max(0, currentText.length() - 10));
            }
            
            ellipsizedText = currentText + ellipsis;
        }

        
        super.onDraw(c);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        if (!ignoreTextChange) {
            fullText = text.toString();
        }
    }
}
