/*
 * Click handler for a MySlidingDrawer. It does nothing while mLocked is set; otherwise it toggles
 * the drawer, animated when mAnimateOnClick is true and immediately when it is false.
 */
package com.tencent.QQLottery.view;

import android.view.View;

final class DrawerClickListener
  implements View.OnClickListener {
  final MySlidingDrawer drawer;

  private DrawerClickListener(MySlidingDrawer paramMySlidingDrawer) {
    this.drawer = paramMySlidingDrawer;
  }

  /**
   * The byte argument is ignored.
   */
  DrawerClickListener(MySlidingDrawer paramMySlidingDrawer, byte paramByte) {
    this(paramMySlidingDrawer);
  }

  public final void onClick(View paramView) {
    if (!this.drawer.mLocked) {
      if (this.drawer.mAnimateOnClick) {
        this.drawer.animateToggle();
        return;
      }
      this.drawer.toggle();
    }
  }
}
