/*
 * Single-method callback interface; onDrawerAction takes no arguments.
 */
package com.tencent.QQLottery.view;

public interface DrawerCallback {
    void onDrawerAction();
}
