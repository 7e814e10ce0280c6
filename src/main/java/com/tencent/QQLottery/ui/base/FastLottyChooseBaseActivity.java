/*
 * Base for fast lottery choose screens that ties each screen to the shared period timer for its
 * lottery and supplies countdown and odds formatting. onCreate looks up the timer by getLotteryId
 * and registers the two callbacks, and onDestroy removes them, so subclasses must keep calling
 * super in both. Subclasses supply the abstract data and selection hooks. launchActivity opens the
 * next screen with fromflag set to 1.
 */
package com.tencent.QQLottery.ui.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.model.PeriodicUpdater;
import com.tencent.QQLottery.util.AppData;

import java.util.Vector;

import org.json.JSONObject;

public abstract class FastLottyChooseBaseActivity extends DigitalChooseBaseActivity {
    public PeriodicUpdater lotteryDataManager;

    private ChooseCallback modelListener = new ChooseCallback(this);

    private ItemSelectCallback errorListener = new ItemSelectCallback(this);

    /**
     * Splits a second count into days, hours, minutes and seconds, with the numbers in red. Days
     * and hours appear only when above 0; minutes and seconds always appear. Example: 90061 gives
     * 1天1时1分1秒, 125 gives 2分5秒, and a negative count gives an empty string.
     */
    protected static CharSequence formatTime(long seconds) {
        if (seconds < 0)
            return "";
        int days = (int) seconds / (24 * 60 * 60);
        seconds = seconds - 24 * 60 * 60 * days;
        int hours = (int) seconds / (60 * 60);
        seconds = seconds - 60 * 60 * hours;
        int minutes = (int) seconds / 60;
        seconds = seconds - 60 * minutes;
        int secs = (int) seconds / 1;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int start;
        int end;
        if (days > 0) {
            start = sb.length();
            sb.append(Integer.toString(days));
            end = sb.length();
            setRedSpan(sb, start, end);
            sb.append("天");
        }

        if (hours > 0) {
            start = sb.length();
            sb.append(Integer.toString(hours));
            end = sb.length();
            setRedSpan(sb, start, end);
            sb.append("时");
        }

        start = sb.length();
        sb.append(Integer.toString(minutes));
        end = sb.length();
        setRedSpan(sb, start, end);
        sb.append("分");

        start = sb.length();
        sb.append(Integer.toString(secs));
        end = sb.length();
        setRedSpan(sb, start, end);
        sb.append("秒");

        return sb;
    }

    private static void setRedSpan(SpannableStringBuilder builder, int start, int end) {
        // Each range gets its own ForegroundColorSpan object, because setting one span object
        // again moves it rather than adding a second mark.
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.rgb(164, 0, 0));
        builder.setSpan(fcs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * With no "data" object, every view shows "0". Otherwise view i-1 shows the value under key i
     * (counting from 1), and the view whose number equals "max" is shown in red. Example: max 3
     * colours the third view.
     */
    protected static void fillTextViews(Vector views, JSONObject data) {
        if (data == null || !data.has("data")) {
            int vsize = views.size();
            for (int i = 0; i < vsize; ++i) {
                TextView tv = (TextView) views.get(i);
                tv.setText("0");
            }
        } else {
            JSONObject odds = data.optJSONObject("data");
            int maxI = data.optInt("max");
            int vsize = views.size();
            for (int i = 1; i <= vsize; ++i) {
                if (i == maxI) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(odds.optString(Integer.toString(i)));

                    ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, ssb.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) views.get(i - 1)).setText(ssb);
                } else {
                    ((TextView) views.get(i - 1)).setText(odds.optString(Integer.toString(i)));
                }
            }
        }
    }

    protected abstract void onNumberChanged(int numberOfSelectedItems);

    protected abstract void onDataLoaded(JsonDetail data);

    @Override
    public final void launchActivity(Class activityClass) {
        Intent intent = new Intent();
        intent.setClass(activity, activityClass);
        intent.putExtra("fromflag", 1);
        // SINGLE_TOP reuses the target screen when it is already on top of the stack instead of
        // stacking a copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    protected abstract void onDataUpdated(JsonDetail data);

    protected abstract String getLotteryId();

    /**
     * Empty by default; subclasses override it to clear their own state.
     */
    protected void resetState() {
    }

    /**
     * Opens this screen afresh, so the selection starts empty again (the confirm of the max money
     * dialog).
     */
    final void reloadPage() {
        // The intent is read before finish, so the new instance starts with the same extras.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    protected final void showMaxMoneyTips() {
        // Confirm goes to PositiveClickListener, and the neutral cancel button goes to
        // NegativeClickListener.
        new AlertDialog.Builder(activity).setTitle(R.string.tips).setMessage(getString(R.string.lotty_money_most_tips))
                .setPositiveButton(getString(R.string.dialog_confirm), new PositiveClickListener(this)).setNeutralButton(
                        R.string.dialog_cancel, new NegativeClickListener(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lotteryDataManager = ((AppData) getApplication()).getTimerRegistry().getTimer(getLotteryId());
        lotteryDataManager.addListener(modelListener);
        lotteryDataManager.addCallback(errorListener);
    }

    @Override
    protected void onDestroy() {
        // Both registrations must be removed here, or the shared timer keeps calling into this
        // finished screen.
        lotteryDataManager.removeListener(modelListener);
        lotteryDataManager.removeCallback(errorListener);
        super.onDestroy();
    }

}
