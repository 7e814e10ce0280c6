package com.tencent.QQLottery.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框内容改变的处理器 回调将输入框内容校验，及引起updateValue
 */
final class MultipleViewTextWatcher implements TextWatcher {

    final MultipleView multipleView;

    private MultipleViewTextWatcher(MultipleView multipleView) {
        this.multipleView = multipleView;
    }

    MultipleViewTextWatcher(MultipleView multipleView, byte b) {
        this(multipleView);
    }

    public void afterTextChanged(Editable s) {
        // Runs after every edit, including empty or non-numeric text that onTextChanged leaves
        // untouched.
        MultipleView.sendMultiple(multipleView, multipleView.amountEdit.getText().toString().trim());
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Clamps typed values into 1..lotteryPrice; with a bound of 99, typing 150 becomes 99
            // and 0 becomes 1. Ten or more digits count as over the bound, since they may not fit
            // in an int and the multiple handlers parse the text as one.
            int value = s.length() > 9 ? Integer.MAX_VALUE : Integer.valueOf(s.toString());
            if (value > Integer.valueOf(multipleView.lotteryPrice)) {
                // setText re-enters this watcher with the clamped value, which then passes
                // unchanged.
                multipleView.amountEdit.setText(multipleView.lotteryPrice); // 最大值
                multipleView.amountEdit.setSelection(multipleView.amountEdit.getText().length());
            } else if (value < Integer.valueOf("1")) {
                multipleView.amountEdit.setText("1"); // 最小值
                multipleView.amountEdit.setSelection(multipleView.amountEdit.getText().length());
            }
        } catch (Exception e) { // 输入非数字
        }
    }

}
