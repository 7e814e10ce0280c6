/*
 * Sends a purchase request for JclqHhBuyActivity off the UI thread: the string arguments from
 * execute are reordered and passed with the activity's ticketCode to LotteryApi.buyJclq, and the
 * resulting Holder becomes the task result.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.Holder;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.BuyResultTask;

final class JclqHhRequestTask extends BuyResultTask {
    final JclqHhBuyActivity activity;

    /**
     * The byte argument is unused; it only leads to the private constructor.
     */
    JclqHhRequestTask(JclqHhBuyActivity activity, byte b) {
        this(activity);
    }

    private JclqHhRequestTask(JclqHhBuyActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // params holds at least nine strings, in an Object array (execute's varargs). They are
        // passed in the order 0, 8, 1, 6, 7, 2, 3, 4, 5.
        String[] args = java.util.Arrays.copyOf(params, params.length, String[].class);
        Holder holder = null;
        try {
            holder = LotteryApi.buyJclq(this.activity.activity, args[0], args[8], args[1], args[6], args[7], args[2], args[3], this.activity.ticketCode, args[4], args[5]);
        } catch (Exception e) {
        }
        return holder;
    }
}
