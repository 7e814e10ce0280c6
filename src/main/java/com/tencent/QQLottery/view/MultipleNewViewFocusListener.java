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
final class MultipleNewViewFocusListener implements View.OnFocusChangeListener {

    final MultipleNewView multipleNewView;

    MultipleNewViewFocusListener(MultipleNewView multipleNewView) {
        this.multipleNewView = multipleNewView;
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        if (!focus && multipleNewView.amountEdit.getText().toString().equals("")) {
            multipleNewView.amountEdit.setText("1");
        } else {
            multipleNewView.amountEdit.setSelection(multipleNewView.amountEdit.getText()
                    .toString().length());
        }
    }
}
