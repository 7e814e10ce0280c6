/*
 * Any click on the attached view starts a new InfoDetailsLoader for the activity, with no
 * parameters, so the article is loaded again.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class InfoDetailsClickListener implements View.OnClickListener {
    final InfoDetailsActivity activity;

    InfoDetailsClickListener(InfoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new InfoDetailsLoader(this.activity, (byte) 0).execute(new Void[0]);
    }
}
