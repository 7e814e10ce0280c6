/*
 * Data observer that runs when the adapter changes. It finds the adapter position of the child at
 * anchorIndex by equals, stores it in selectedPosition, then calls ViewFlow.refreshViews. With no
 * such child or no match, selectedPosition keeps its value.
 */
package com.tencent.QQLottery.view;

import android.database.DataSetObserver;
import android.view.View;

final class ViewFlowDataObserver
  extends DataSetObserver {
  final ViewFlow viewFlow;

  ViewFlowDataObserver(ViewFlow flow) {
    viewFlow = flow;
  }

  @Override
  public final void onChanged() {
    View localView = viewFlow.getChildAt(viewFlow.anchorIndex);
    if (localView != null)
      for (int i = 0; i < viewFlow.adapter.getCount(); i++) {
        if (localView.equals(viewFlow.adapter.getItem(i))) {
          viewFlow.selectedPosition = i;
          break;
        }
      }
    ViewFlow.refreshViews(viewFlow);
  }

  @Override
  public final void onInvalidated() {
  }
}
