/*
 * Handles the list screen's "more" button and its two sort headers, and each click then starts a
 * new HemaiListLoader with the current sort order. The "more" button hides the footer and keeps
 * the page counter, so the loader fetches the next page. A sort header switches its key between
 * descending and ascending, shows its arrow and hides the other one. It also resets page to 1 and
 * clears the adapter, so the new first page replaces the old list.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class HemaiOrderClickListener implements View.OnClickListener {
    final HemaiListActivity activity;

    HemaiOrderClickListener(HemaiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more:
                this.activity.moreView.setVisibility(8);
                break;
            case R.id.ll_total_money:
                com.tencent.stat.d.a(this.activity.context, "hemailist_order", "money");
                this.activity.totalMoneyArrow.setVisibility(0);
                // Any order other than mndsc switches to mndsc, including a progress order, so the
                // first tap on the money header sorts descending.
                if (this.activity.sortOrder.equals("mndsc")) {
                    this.activity.sortOrder = "mnasc";
                    this.activity.totalMoneyArrow.setImageResource(R.drawable.hemai_orderup);
                } else {
                    this.activity.sortOrder = "mndsc";
                    this.activity.totalMoneyArrow.setImageResource(R.drawable.hemai_orderdown);
                }
                // 4 is View.INVISIBLE, which hides the other arrow but keeps its space in the
                // layout.
                this.activity.progressArrow.setVisibility(4);
                this.activity.page = 1;
                this.activity.adapter.clear();
                break;
            case R.id.ll_progress:
                com.tencent.stat.d.a(this.activity.context, "hemailist_order", "progress");
                this.activity.progressArrow.setVisibility(0);
                // This mirrors the money header: any order other than jddsc becomes jddsc, so
                // switching over from money sorting starts with descending progress.
                if (this.activity.sortOrder.equals("jddsc")) {
                    this.activity.sortOrder = "jdasc";
                    this.activity.progressArrow.setImageResource(R.drawable.hemai_orderup);
                } else {
                    this.activity.sortOrder = "jddsc";
                    this.activity.progressArrow.setImageResource(R.drawable.hemai_orderdown);
                }
                this.activity.totalMoneyArrow.setVisibility(4);
                this.activity.page = 1;
                this.activity.adapter.clear();
                break;
            default:
                break;
        }
        new HemaiListLoader(this.activity, (byte) 0).execute(new String[]{this.activity.sortOrder});
    }
}
