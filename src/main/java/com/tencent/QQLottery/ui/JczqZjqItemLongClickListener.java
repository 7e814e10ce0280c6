/*
 * Opens the delete dialog for the long-pressed list position. It returns false, so the long press
 * is reported as not consumed.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

final class JczqZjqItemLongClickListener
    implements android.widget.AdapterView.OnItemLongClickListener
{
    final JczqZjqBuyActivity activity;

    JczqZjqItemLongClickListener(JczqZjqBuyActivity jczqzjqbuyactivity)
    {
        activity = jczqzjqbuyactivity;
    }

    public final boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
    {
        activity.showDeleteItemDialog(i);
        return false;
    }
}
