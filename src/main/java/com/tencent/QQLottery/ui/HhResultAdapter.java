/*
 * List adapter that shows each match in the shared AppConstants.listAp as a row holding its picks
 * for five bet types. Each row shows the host and guest names. Every true entry in a selection
 * array becomes a label, taken from the matching activity results array and made by
 * createBetTextView. Half-time and score picks wrap into rows of at most six labels. Each type's
 * section is shown only when hasChecked finds a pick.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem2;
import com.tencent.QQLottery.util.AppConstants;

final class HhResultAdapter extends BaseAdapter {
    /**
     * Supplies the result label arrays, label factory and row layout params used while binding.
     */
    final JczqHhBuyActivity activity;
    /**
     * Used to build wrap rows and to read the red and green colors for the handicap text.
     */
    private Context context;
    private LayoutInflater inflater;

    public HhResultAdapter(JczqHhBuyActivity jczqHhBuyActivity, Context context2) {
        activity = jczqHhBuyActivity;
        context = context2;
        inflater = LayoutInflater.from(context2);
    }

    public final int getCount() {
        // Reads the shared list on each call, so the list view reflects whatever listAp holds when
        // it next asks.
        return AppConstants.listAp.size();
    }

    public final Object getItem(int i) {
        return AppConstants.listAp.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        HhResultHolder hhResultHolder;
        // A fresh row is inflated and its child views looked up once; recycled rows reuse the
        // holder stored in their tag.
        if (view == null) {
            HhResultHolder hhResultHolder2 = new HhResultHolder(activity, (byte) 0);
            // Inflated with no parent, so the root's own layout params are not applied from the
            // list.
            View inflate = inflater.inflate(R.layout.jczqresultitemhh, null);
            hhResultHolder2.hostName = (TextView) inflate.findViewById(R.id.hh_hostname_tv);
            hhResultHolder2.guestName = (TextView) inflate.findViewById(R.id.hh_guestname_tv);
            hhResultHolder2.spfSelectLayout = (LinearLayout) inflate.findViewById(R.id.hh_spf_select_result_ll);
            hhResultHolder2.rqspfSelectLayout = (LinearLayout) inflate.findViewById(R.id.hh_rqspf_select_result_ll);
            hhResultHolder2.bqspfSelectLayout = (LinearLayout) inflate.findViewById(R.id.hh_bqspf_select_result_ll);
            hhResultHolder2.zjqSelectLayout = (LinearLayout) inflate.findViewById(R.id.hh_zjq_select_result_ll);
            hhResultHolder2.bfSelectLayout = (LinearLayout) inflate.findViewById(R.id.hh_bf_select_result_ll);
            hhResultHolder2.spfResultLayout = (LinearLayout) inflate.findViewById(R.id.spf_select_result_ll);
            hhResultHolder2.rqspfResultLayout = (LinearLayout) inflate.findViewById(R.id.rqspf_select_result_ll);
            hhResultHolder2.bqspfResultLayout = (LinearLayout) inflate.findViewById(R.id.bqspf_select_result_ll);
            hhResultHolder2.zjqResultLayout = (LinearLayout) inflate.findViewById(R.id.zjq_select_result_ll);
            hhResultHolder2.bfResultLayout = (LinearLayout) inflate.findViewById(R.id.bf_select_result_ll);
            hhResultHolder2.rqspfValueView = (TextView) inflate.findViewById(R.id.hh_rqspf_rq_tv);
            // Storing the holder in the tag saves the findViewById calls on later binds of a
            // recycled row.
            inflate.setTag(hhResultHolder2);
            view = inflate;
            hhResultHolder = hhResultHolder2;
        } else {
            hhResultHolder = (HhResultHolder) view.getTag();
        }
        // Items in listAp must be MatchItem2 or this cast throws.
        MatchItem2 matchItem2 = (MatchItem2) AppConstants.listAp.get(i);
        hhResultHolder.hostName.setText(matchItem2.hostName);
        hhResultHolder.guestName.setText(matchItem2.guestName);
        // The containers are emptied first because a recycled row still holds the labels of the
        // match it showed before.
        hhResultHolder.spfResultLayout.removeAllViews();
        hhResultHolder.rqspfResultLayout.removeAllViews();
        hhResultHolder.bqspfResultLayout.removeAllViews();
        hhResultHolder.zjqResultLayout.removeAllViews();
        hhResultHolder.bfResultLayout.removeAllViews();
        // Index i2 of the selection array picks the label at the same index in spfResults, so that
        // array must be at least as long as the selection array.
        boolean[] zArr = matchItem2.spfSelected;
        int length = zArr.length;
        for (int i2 = 0; i2 < length; i2++) {
            if (zArr[i2]) {
                String str = activity.spfResults[i2];
                TextView createBetTextView = activity.createBetTextView();
                createBetTextView.setText(str);
                hhResultHolder.spfResultLayout.addView(createBetTextView);
            }
        }
        // The section shows only when at least one spf result is picked; its result container was
        // already emptied above.
        if (JczqHhBuyActivity.hasChecked(zArr)) {
            hhResultHolder.spfSelectLayout.setVisibility(View.VISIBLE);
        } else {
            hhResultHolder.spfSelectLayout.setVisibility(View.GONE);
        }
        // Handicap win-draw-loss picks follow the same index-to-label rule, using rqspfResults.
        boolean[] zArr2 = matchItem2.rqspfSelected;
        int length2 = zArr2.length;
        for (int i3 = 0; i3 < length2; i3++) {
            if (zArr2[i3]) {
                String str2 = activity.rqspfResults[i3];
                TextView createBetTextView2 = activity.createBetTextView();
                createBetTextView2.setText(str2);
                hhResultHolder.rqspfResultLayout.addView(createBetTextView2);
            }
        }
        if (JczqHhBuyActivity.hasChecked(zArr2)) {
            hhResultHolder.rqspfSelectLayout.setVisibility(View.VISIBLE);
            // handicap must parse as an integer, or parseInt throws. A positive value shows red
            // with a plus sign, e.g. "1" becomes "+1". A negative value shows green as given, e.g.
            // "-1". Zero clears the text.
            int parseInt = Integer.parseInt(matchItem2.rqspfRq);
            if (parseInt != 0) {
                if (parseInt > 0) {
                    hhResultHolder.rqspfValueView.setTextColor(context.getResources().getColor(R.color.jc_red));
                    hhResultHolder.rqspfValueView.setText("+" + matchItem2.rqspfRq);
                } else {
                    hhResultHolder.rqspfValueView.setTextColor(context.getResources().getColor(R.color.jc_green));
                    hhResultHolder.rqspfValueView.setText(matchItem2.rqspfRq);
                }
            } else {
                hhResultHolder.rqspfValueView.setText("");
            }
        } else {
            hhResultHolder.rqspfSelectLayout.setVisibility(View.GONE);
        }
        // i4 counts the labels in the current wrap row for half-time picks; linearLayout is that
        // row.
        int i4 = 0;
        boolean[] zArr3 = matchItem2.bqspfSelected;
        int length3 = zArr3.length;
        LinearLayout linearLayout = null;
        for (int i5 = 0; i5 < length3; i5++) {
            if (zArr3[i5]) {
                int i6 = i4 + 1;
                // The first label of a row creates a new LinearLayout with the activity's item
                // params.
                if (i6 == 1) {
                    linearLayout = new LinearLayout(context);
                    linearLayout.setLayoutParams(activity.itemLayoutParams);
                }
                String str3 = activity.bqspfResults[i5];
                TextView createBetTextView3 = activity.createBetTextView();
                createBetTextView3.setText(str3);
                linearLayout.addView(createBetTextView3);
                // A sixth label completes the row, which is attached and the count reset; for
                // example, 8 picks give one row of 6 here and a row of 2 below.
                if (i6 == 6) {
                    hhResultHolder.bqspfResultLayout.addView(linearLayout);
                    i4 = 0;
                } else {
                    i4 = i6;
                }
            }
        }
        // A partial row of 1 to 5 labels still needs attaching; a count of 0 means the last row
        // was already attached as full, or there were no picks.
        if (i4 > 0 && i4 < 6) {
            hhResultHolder.bqspfResultLayout.addView(linearLayout);
        }
        if (JczqHhBuyActivity.hasChecked(zArr3)) {
            hhResultHolder.bqspfSelectLayout.setVisibility(View.VISIBLE);
        } else {
            hhResultHolder.bqspfSelectLayout.setVisibility(View.GONE);
        }
        // Score picks use the same six-per-row wrapping, with i7 as the counter and bfResults for
        // the labels.
        int i7 = 0;
        LinearLayout linearLayout2 = null;
        boolean[] zArr4 = matchItem2.bfSelected;
        int length4 = zArr4.length;
        for (int i8 = 0; i8 < length4; i8++) {
            if (zArr4[i8]) {
                int i9 = i7 + 1;
                if (i9 == 1) {
                    linearLayout2 = new LinearLayout(context);
                    linearLayout2.setLayoutParams(activity.itemLayoutParams);
                }
                String str4 = activity.bfResults[i8];
                TextView createBetTextView4 = activity.createBetTextView();
                createBetTextView4.setText(str4);
                linearLayout2.addView(createBetTextView4);
                if (i9 == 6) {
                    hhResultHolder.bfResultLayout.addView(linearLayout2);
                    i7 = 0;
                } else {
                    i7 = i9;
                }
            }
        }
        if (i7 > 0 && i7 < 6) {
            hhResultHolder.bfResultLayout.addView(linearLayout2);
        }
        if (JczqHhBuyActivity.hasChecked(zArr4)) {
            hhResultHolder.bfSelectLayout.setVisibility(View.VISIBLE);
        } else {
            hhResultHolder.bfSelectLayout.setVisibility(View.GONE);
        }
        // Total-goals picks go into a single container without wrapping, like spf.
        boolean[] zArr5 = matchItem2.zjqSelected;
        int length5 = zArr5.length;
        for (int i10 = 0; i10 < length5; i10++) {
            if (zArr5[i10]) {
                String str5 = activity.zjqResults[i10];
                TextView createBetTextView5 = activity.createBetTextView();
                createBetTextView5.setText(str5);
                hhResultHolder.zjqResultLayout.addView(createBetTextView5);
            }
        }
        if (JczqHhBuyActivity.hasChecked(zArr5)) {
            hhResultHolder.zjqSelectLayout.setVisibility(View.VISIBLE);
        } else {
            hhResultHolder.zjqSelectLayout.setVisibility(View.GONE);
        }
        return view;
    }
}
