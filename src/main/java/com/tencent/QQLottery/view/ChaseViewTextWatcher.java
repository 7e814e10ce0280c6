/*
 * Watches ChaseView's amountEdit. While the text changes, a number above maxValue is replaced by
 * maxValue and a number below 1 is replaced by 1. After every change, the trimmed text is passed
 * to ChaseView.notifyMultipleChanged. Empty or non-numeric text is left as typed.
 */
package com.tencent.QQLottery.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框内容改变的处理器 回调将输入框内容校验，及引起updateValue
 */
final class ChaseViewTextWatcher implements TextWatcher {

    final ChaseView chaseView;

    private ChaseViewTextWatcher(ChaseView chaseView) {
        this.chaseView = chaseView;
    }

    /**
     * The byte argument is ignored; this package-visible constructor only delegates to the private
     * one.
     */
    ChaseViewTextWatcher(ChaseView chaseView, byte b) {
        this(chaseView);
    }

    public void afterTextChanged(Editable s) {
        ChaseView.notifyMultipleChanged(chaseView, chaseView.amountEdit.getText().toString().trim());
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Empty or non-digit text throws here and the catch leaves it alone, so an empty field
            // stays empty until the focus listener fills in 1.
            int value = Integer.valueOf(s.toString());
            // With maxValue "99", typing 150 is replaced by 99 and the cursor is moved to the end.
            if (value > Integer.valueOf(chaseView.maxValue)) { // 最大值
                chaseView.amountEdit.setText(chaseView.maxValue); // 最大值
                chaseView.amountEdit.setSelection(chaseView.amountEdit.getText().length());
            } else if (value < Integer.valueOf("1")) {
                // Typing 0 or a negative number such as -3 is replaced by 1.
                chaseView.amountEdit.setText("1"); // 最小值
                chaseView.amountEdit.setSelection(chaseView.amountEdit.getText().length());
            }
        } catch (Exception e) { // 输入非数字
        }
    }

}
