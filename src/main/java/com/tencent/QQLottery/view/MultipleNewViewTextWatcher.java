package com.tencent.QQLottery.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框内容改变的处理器 回调将输入框内容校验，及引起sendMultiple
 */
final class MultipleNewViewTextWatcher implements TextWatcher {

    final MultipleNewView multipleNewView;

    private MultipleNewViewTextWatcher(MultipleNewView multipleNewView) {
        this.multipleNewView = multipleNewView;
    }

    MultipleNewViewTextWatcher(MultipleNewView multipleNewView, byte b) {
        this(multipleNewView);
    }

    public void afterTextChanged(Editable s) {
        // Runs after every edit, including empty or non-numeric text that onTextChanged leaves
        // untouched.
        MultipleNewView.sendMultiple(multipleNewView, multipleNewView.amountEdit.getText().toString().trim());
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Clamps typed values into 1..lotteryPrice; with a bound of 99, typing 150 becomes 99
            // and 0 becomes 1. Ten or more digits count as over the bound, since they may not fit
            // in an int and the multiple handlers parse the text as one.
            int value = s.length() > 9 ? Integer.MAX_VALUE : Integer.valueOf(s.toString());
            if (value > Integer.valueOf(multipleNewView.lotteryPrice)) {
                // setText re-enters this watcher with the clamped value, which then passes
                // unchanged.
                multipleNewView.amountEdit.setText(multipleNewView.lotteryPrice); // 最大值
                multipleNewView.amountEdit.setSelection(multipleNewView.amountEdit.getText().length());
            } else if (value < Integer.valueOf("1")) {
                multipleNewView.amountEdit.setText("1"); // 最小值
                multipleNewView.amountEdit.setSelection(multipleNewView.amountEdit.getText().length());
            }
        } catch (Exception e) {
        }
    }

}
