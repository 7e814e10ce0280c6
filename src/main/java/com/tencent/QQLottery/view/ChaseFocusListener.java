/*
 * Focus handler for a ChaseView's edit text. When focus is lost, an empty field becomes "1";
 * otherwise, and whenever focus is gained, the cursor moves to the end of the text.
 */
package com.tencent.QQLottery.view;

import android.view.View;

final class ChaseFocusListener
  implements View.OnFocusChangeListener {
  final ChaseView chaseView;

ChaseFocusListener(ChaseView paramChaseView) {
  this.chaseView = paramChaseView;
  }

public final void onFocusChange(View paramView, boolean paramBoolean) {
  if (!paramBoolean) {
    if (this.chaseView.editText.getText().toString().equals("")) {
      this.chaseView.editText.setText("1");
      return;
      }
     chaseView.editText.setSelection(this.chaseView.editText.getText().toString().length());
    return;
    }
  chaseView.editText.setSelection(this.chaseView.editText.getText().toString().length());
  }
}
