/*
 * Runs the purchase request off the UI thread. It passes a string array of ten or more values to
 * LotteryApi.buyJclq and hands the resulting Holder to BuyResultTask, or null when the call
 * throws.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.Holder;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.BuyResultTask;

final class HhBuyTask extends BuyResultTask {
    final JczqHhBuyActivity buyActivity;

    private HhBuyTask(JczqHhBuyActivity jczqHhBuyActivity) {
        super(jczqHhBuyActivity);
        buyActivity = jczqHhBuyActivity;
    }

    /**
     * The byte argument only selects this constructor and is not stored.
     */
    HhBuyTask(JczqHhBuyActivity jczqHhBuyActivity, byte b) {
        this(jczqHhBuyActivity);
    }

    private Holder requestMatchData(String... strArr) {
        try {
            // The array is read out of order (indexes 0, 8, 1, 6, 7, 2, 3, 9, 4, 5), so callers
            // must fill it in this layout; a shorter array throws and yields null.
            return LotteryApi.buyJclq(buyActivity.activity, strArr[0], strArr[8], strArr[1], strArr[6], strArr[7], strArr[2], strArr[3], strArr[9], strArr[4], strArr[5]);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        // The varargs must arrive as a real String array, as when execute is called with String
        // values; otherwise the cast fails.
        return requestMatchData((String[]) objArr);
    }
}
