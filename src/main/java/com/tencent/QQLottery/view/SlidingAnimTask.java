/*
 * AsyncTask that slides a BidirSlidingLayout's content by changing its left margin in fixed steps
 * between -panel width and 0. It publishes each intermediate margin to the UI thread and applies
 * the clamped end margin when done.
 */
package com.tencent.QQLottery.view;

import android.os.AsyncTask;

final class SlidingAnimTask extends AsyncTask {
    final BidirSlidingLayout bidirLayout;

    SlidingAnimTask(BidirSlidingLayout layout) {
        bidirLayout = layout;
    }

    /**
     * objects[0] is the signed step and must be non-zero, or the loop never ends. Example: width
     * 100, margin 0, step -30 publishes -30, -60 and -90; then -120 passes the bound, so the
     * result is -100 and opened becomes true. A positive step ends at 0 with opened false.
     */
    protected final Object doInBackground(Object... objects) {
        Integer[] arrayOfInteger = (Integer[]) objects;
        int leftMargin = bidirLayout.contentParams.leftMargin;
        int target;
        // step the margin until it leaves the range [-panel width, 0]
        while (true) {
            leftMargin += arrayOfInteger[0];
            if (leftMargin < -bidirLayout.panelParams.width) {
                target = -bidirLayout.panelParams.width;
                break;
            }
            if (leftMargin > 0) {
                target = 0;
                break;
            }
            publishProgress(new Integer[]{leftMargin});
            // sleepFrame pauses between published steps.
            BidirSlidingLayout.sleepFrame();
        }
        if (arrayOfInteger[0] > 0) bidirLayout.opened = false;
        else bidirLayout.opened = true;
        // finishSlide runs on the background thread, before onPostExecute applies the final
        // margin.
        BidirSlidingLayout.finishSlide(bidirLayout);
        return target;
    }

    /**
     * Applies the clamped end margin on the UI thread; unlike the progress updates, it does not
     * call refreshLayout.
     */
    protected final void onPostExecute(Object paramObject) {
        Integer margin = (Integer) paramObject;
        this.bidirLayout.contentParams.leftMargin = margin.intValue();
        this.bidirLayout.contentView.setLayoutParams(this.bidirLayout.contentParams);
        this.bidirLayout.rootView.invalidate();
    }

    protected final void onProgressUpdate(Object... objects) {
        Integer[] arrayOfInteger = (Integer[]) objects;
        this.bidirLayout.contentParams.leftMargin = arrayOfInteger[0].intValue();
        this.bidirLayout.contentView.setLayoutParams(this.bidirLayout.contentParams);
        this.bidirLayout.refreshLayout();
        this.bidirLayout.rootView.invalidate();
    }
}
