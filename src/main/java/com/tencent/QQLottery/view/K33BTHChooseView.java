/*
 * Picker for bets on three different numbers: initView binds six checkboxes and labels, and each
 * unordered triple of the checked numbers is one bet. getCombinationCount asks Combinations.choose
 * with the checked count and 3, raising a negative result to zero. getBetCodes enumerates every
 * triple as comma-joined tags.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.calc.Combinations;

import java.util.ArrayList;
import java.util.Iterator;

public class K33BTHChooseView extends K3ChooseViewBase {
    CheckedChangeCallback listener;
    NumberTextGroup numberGroup;
    CheckedChangeCallback selectionListener;
    
    public K33BTHChooseView(final Context context) {
        super(context);
        this.numberGroup = new NumberTextGroup(this);
        this.selectionListener = new K33BTHChooseListener(this);
    }
    
    public K33BTHChooseView(final Context context, final AttributeSet set) {
        super(context, set);
        this.numberGroup = new NumberTextGroup(this);
        this.selectionListener = new K33BTHChooseListener(this);
    }
    
    @Override
    public final void initView() {
        this.addLayout(R.layout.k3_3bth_choose_view);
        this.selector.bindCheckBoxes(this, 1, 7, "0", "num_");
        this.selector.setListener(this.selectionListener);
        this.numberGroup.loadTextViews(this, 1, 7, "num_text_");
        final int[] textIds = { 0, 1, 2, 3, 4, 5 };
        // opaque black
        this.numberGroup.setTextColors(textIds, -16777216);
    }
    
    @Override
    public final void setListener(final CheckedChangeCallback listener) {
        this.listener = listener;
    }
    
    @Override
    public final void randomPick() {
        this.clearSelection();
        // Clears, then checks three distinct indices from 0 to 5.
        this.applySelection(randomDistinct(3, 6));
    }
    
    @Override
    public final int getCombinationCount() {
        int n = Combinations.choose(this.selector.getCheckedTags().size(), 3);
        if (n < 0) {
            n = 0;
        }
        return n;
    }
    
    @Override
    public final ArrayList getBetCodes() {
        final ArrayList<String> list = new ArrayList<String>();
        // Copies the sorted tags into an array for indexed loops; e.g. tags a, b, c, d give four
        // codes: a,b,c a,b,d a,c,d b,c,d.
        final String[] tags = new String[this.selector.getCheckedTags().size()];
        int index = 0;
        final Iterator<String> iterator = this.selector.getCheckedTags().iterator();
        while (iterator.hasNext()) {
            tags[index] = iterator.next();
            ++index;
        }
        // every unordered triple of the selected numbers
        for (int i = 0; i < tags.length; ++i) {
            for (int j = i + 1; j < tags.length; ++j) {
                for (int k = j + 1; k < tags.length; ++k) {
                    final String first = tags[i] + ",";
                    final String second = tags[j] + ",";
                    final String third = tags[k];
                    // Inserting at list.size() is a plain append, so codes keep loop order.
                    list.add(list.size(), first + second + third);
                }
            }
        }
        return list;
    }
}
