/*
 * Callback that receives the changed CheckBoxes as a Vector, together with their new checked
 * state.
 */
package com.tencent.QQLottery.view;

import java.util.Vector;

/**
 * @Description: 选中处理回调
 */
public interface CheckedChangeCallback {
    void onCheckChanged(Vector vcb, boolean isChecked);
}
