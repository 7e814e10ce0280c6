/*
 * Handles clicks on a ChaseView's decrease and increase buttons by stepping the integer in its
 * amountEdit field by one. Decrease stops at 1 and increase stops at the view's maxValue. Text
 * that does not parse as an integer is reset to 1.
 */
package com.tencent.QQLottery.view;

import android.view.View;

import com.tencent.QQLottery.R;

/**
 * 左右加减按钮的点击监听器
 */
final class ChaseViewClickListener implements View.OnClickListener {
    final ChaseView chaseView;

    ChaseViewClickListener(ChaseView chaseView) {
        this.chaseView = chaseView;
    }

    // 自动处理点击事件
    @Override
    public void onClick(View v) {
        // The clicked view's id picks the direction, and clicks from any other id change nothing.
        switch (v.getId()) {
            case R.id.ll_supadd_decre:
                chaseView.amountEdit.requestFocus();
                String s = chaseView.amountEdit.getEditableText().toString();
                try {
                    int d = Integer.valueOf(s);
                    // 最小值为1
                    if (d > Integer.valueOf("1")) {
                        d--;
                        chaseView.amountEdit.setText(String.valueOf(d));
                        // The cursor goes back to the end after the rewrite, so decreasing 10
                        // leaves "9" with the cursor after the 9.
                        chaseView.amountEdit.setSelection(chaseView.amountEdit.getText().length());
                    }
                } catch (Exception e) {
                    // Empty or non-numeric text, such as "" or "abc", makes Integer.valueOf throw,
                    // and the field falls back to 1.
                    chaseView.amountEdit.setText("1");
                }
                break;
            case R.id.ll_supadd_incre:
                chaseView.amountEdit.requestFocus();
                String s1 = chaseView.amountEdit.getEditableText().toString();
                try {
                    int d = Integer.valueOf(s1);
                    // maxValue is parsed again on each click. With maxValue "99", 98 becomes 99
                    // and 99 stays 99. If maxValue itself fails to parse, the catch also resets
                    // the field to 1.
                    if (d < Integer.valueOf(chaseView.maxValue)) {
                        d++;
                        chaseView.amountEdit.setText(String.valueOf(d));
                        chaseView.amountEdit.setSelection(chaseView.amountEdit.getText().length());
                    }
                } catch (Exception e) {
                    chaseView.amountEdit.setText("1");
                }
                break;
        }
    }
}
