/*
 * Handler that drives a MySlidingDrawer animation. Each message whose what is 1000 runs one
 * MySlidingDrawer.stepAnimation call, and any other message is ignored.
 */
package com.tencent.QQLottery.view;

import android.os.Handler;
import android.os.Message;

final class DrawerHandler
  extends Handler {
  final MySlidingDrawer drawer;
  private DrawerHandler(MySlidingDrawer paramMySlidingDrawer) {
    this.drawer = paramMySlidingDrawer;
  }

  DrawerHandler(MySlidingDrawer paramMySlidingDrawer, byte paramByte) {
    this(paramMySlidingDrawer);
  }

  public final void handleMessage(Message paramMessage) {
    switch (paramMessage.what) {
      case 1000:
        MySlidingDrawer.stepAnimation(this.drawer);
        return;
    }
  }
}
