/*
 * Picker whose checkbox group is bound over indices 1 to 2 with prefix num_. Each checked tag
 * counts as one bet, and getBetCodes returns the tags ordered by DescendingComparator through
 * sortedList.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.QQLottery.R;

import java.util.ArrayList;

public class K33LHTXChooseView extends K3ChooseViewBase
{
    public K33LHTXChooseView(final Context context) {
        super(context);
    }
    
    public K33LHTXChooseView(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    @Override
    public final void initView() {
        this.addLayout(R.layout.k3_3lhtx_choose_view);
        this.selector.bindCheckBoxes(this, 1, 2, "0", "num_");
    }
    
    @Override
    public final void randomPick() {
        // The new array holds zero, so the random pick always checks index 0, and nothing is
        // cleared first.
        final int[] picks = new int[1];
        this.applySelection(picks);
    }
    
    @Override
    public final int getCombinationCount() {
        return this.selector.getCheckedTags().size();
    }
    
    @Override
    public final ArrayList getBetCodes() {
        return K3ChooseViewBase.sortedList(this.selector.getCheckedTags());
    }
}
