/*
 * Opens InfoDetailsActivity for a tapped news line and passes the line's id as the "infoId" extra.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;

final class InfoDetailClickListener implements View.OnClickListener {
	final LotteryCaiZhongActivity activity;

    InfoDetailClickListener(LotteryCaiZhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The tag must be a String or null, or the cast throws; InfoListTask puts each item's
        // info_id there.
        String info_id = (String) v.getTag();
        Intent intent = new Intent(activity.context, InfoDetailsActivity.class);
		intent.putExtra("infoId", info_id);
		activity.context.startActivity(intent);
    }
}
