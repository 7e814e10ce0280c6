package com.tencent.QQLottery.wheelview;

/**
 * Fires on every index change, including the steps within a scroll.
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     * @param newValue the index of the new current item
     */
    void onChanged(int newValue);
}
