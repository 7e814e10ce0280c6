/*
 * Provides a title bar that inflates the title_common layout and sets its text from an XML
 * attribute, or later through setTitle.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;

public class TopTitleView extends LinearLayout {
    private View titleLayout;
    private TextView titleText;

    public TopTitleView(Context context) {
        super(context);
    }

    public TopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleLayout = LayoutInflater.from(context).inflate(
                R.layout.title_common, null);
        this.addView(titleLayout, new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        titleText = (TextView) titleLayout.findViewById(R.id.top_title_tv);
        // Reads TitleText with no namespace. When the attribute is absent, the default of -1 gives
        // an empty title instead of a resource lookup.
        int resId = attrs.getAttributeResourceValue(null, "TitleText", -1);
        String text = resId > 0 ? context.getResources().getText(resId).toString() : "";
        titleText.setText(text);
    }

    /**
     * Works only on views built with the two-argument constructor, because only that constructor
     * creates titleText.
     */
    public final void setTitle(String s) {
        titleText.setText(s);
    }
}
