package com.tencent.QQLottery.view;

/**
 * @Description: 回调接口 实现页面和视图通信
 */
public interface OnItemSelectedListener {
    /**
     * id is a view resource id, as the bottom bar listeners pass it.
     */
    void onItemSelected(int id);
}
