/*
 * Opens HemaiBuyActivity for the tapped row of the group-buy list. The adapter's HemaiItem at that
 * position is passed as the "hemaiEntity" extra, which that putExtra overload accepts only for a
 * Serializable or Parcelable type.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.model.HemaiItem;

final class HemaiItemClickListener implements AdapterView.OnItemClickListener {
    final HemaiListActivity activity;

    HemaiItemClickListener(HemaiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        HemaiItem hemaiEntity = (HemaiItem) this.activity.adapter.getItem(position);
        Intent intent = new Intent(this.activity.context, HemaiBuyActivity.class);
        intent.putExtra("hemaiEntity", hemaiEntity);
        this.activity.context.startActivity(intent);
    }
}
