/*
 * Single-method callback interface; onDrawerStateChanged takes no arguments.
 */
package com.tencent.QQLottery.view;

public interface DrawerStateCallback {
    void onDrawerStateChanged();
}
