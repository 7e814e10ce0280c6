/*
 * One-shot layout hook. It first unregisters viewFlow.layoutListener, then reapplies
 * selectedPosition once the ViewFlow is laid out, but only if the adapter has items.
 */
package com.tencent.QQLottery.view;

import android.view.ViewTreeObserver;

final class ChaseLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener {
  final ViewFlow viewFlow;

  ChaseLayoutListener(ViewFlow flow) {
    viewFlow = flow;
  }

  @Override
  public final void onGlobalLayout() {
    viewFlow.getViewTreeObserver().removeGlobalOnLayoutListener(viewFlow.layoutListener);
    if (viewFlow.adapter.getCount() > 0) {
      viewFlow.setSelection(viewFlow.selectedPosition);
    }
  }
}
