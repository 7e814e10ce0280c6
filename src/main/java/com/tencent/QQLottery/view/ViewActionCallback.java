/*
 * Single-method callback interface; onViewAction takes no arguments.
 */
package com.tencent.QQLottery.view;

public interface ViewActionCallback {
    void onViewAction();
}
