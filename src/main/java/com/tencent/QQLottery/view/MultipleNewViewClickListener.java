/*
 * Handles clicks on a MultipleNewView's decrease and increase buttons by stepping the integer in
 * amountEdit by one. The value never goes below 1 and never above lotteryPrice, which serves here
 * as the upper bound. Non-integer text resets the field to 1.
 */
package com.tencent.QQLottery.view;

import android.view.View;

import com.tencent.QQLottery.R;

/**
 * 左右加减按钮的点击监听器
 */
final class MultipleNewViewClickListener implements View.OnClickListener {
    final MultipleNewView multipleNewView;

    MultipleNewViewClickListener(MultipleNewView multipleNewView) {
        this.multipleNewView = multipleNewView;
    }

    // 自动处理点击事件
    @Override
    public void onClick(View v) {
        // The clicked view's id picks the direction, and clicks from any other id change nothing.
        switch (v.getId()) {
            case R.id.ll_muti_decre:
                multipleNewView.amountEdit.requestFocus();
                String s = multipleNewView.amountEdit.getEditableText().toString();
                try {
                    int d = Integer.valueOf(s);
                    // 最小值为1
                    if (d > Integer.valueOf("1")) {
                        d--;
                        multipleNewView.amountEdit.setText(String.valueOf(d));
                        // The cursor returns to the end, so decreasing 10 leaves "9" with the
                        // cursor after the 9.
                        multipleNewView.amountEdit.setSelection(multipleNewView.amountEdit.getText().length());
                    }
                } catch (Exception e) {
                    // Empty or non-numeric text makes Integer.valueOf throw, and the field falls
                    // back to 1.
                    multipleNewView.amountEdit.setText("1");
                }
                break;
            case R.id.ll_muti_incre:
                multipleNewView.amountEdit.requestFocus();
                String s1 = multipleNewView.amountEdit.getEditableText().toString();
                try {
                    int d = Integer.valueOf(s1);
                    // With lotteryPrice "99", 98 becomes 99 and 99 stays 99. An unparsable
                    // lotteryPrice also lands in the catch and resets the field to 1.
                    if (d < Integer.valueOf(multipleNewView.lotteryPrice)) {
                        d++;
                        multipleNewView.amountEdit.setText(String.valueOf(d));
                        multipleNewView.amountEdit.setSelection(multipleNewView.amountEdit.getText().length());
                    }
                } catch (Exception e) {
                    multipleNewView.amountEdit.setText("1");
                }
                break;
        }
    }
}
