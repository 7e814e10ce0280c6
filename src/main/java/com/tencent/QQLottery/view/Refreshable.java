/*
 * Single-method contract: implementers reload or redraw their content when onRefresh is called.
 */
package com.tencent.QQLottery.view;

public interface Refreshable {
    public void onRefresh();
}
