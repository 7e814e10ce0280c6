/*
 * When amountEdit loses focus while empty, it is filled with 1. On gaining focus, or on losing it
 * with text present, the cursor moves to the end of the text.
 */
package com.tencent.QQLottery.view;

import android.view.View;

/**
 * 选择焦点时，如果选择后（失去焦点）无输入，则自动填充1
 * 其他情况，都是把光标移到内容最后。
 */
final class MultipleViewFocusListener implements View.OnFocusChangeListener {

    final MultipleView multipleView;

    MultipleViewFocusListener(MultipleView multipleView) {
        this.multipleView = multipleView;
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        if (!focus && multipleView.amountEdit.getText().toString().equals("")) {
            multipleView.amountEdit.setText("1");
        } else {
            multipleView.amountEdit.setSelection(multipleView.amountEdit.getText().toString().length());
        }
    }
}
