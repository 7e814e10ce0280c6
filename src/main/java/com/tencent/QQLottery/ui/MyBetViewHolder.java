/*
 * Holds the four text views of one bet row so MyBetAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.tencent.QQLottery.ui;

import android.widget.TextView;

final class MyBetViewHolder {
   TextView content;
   TextView money;
   TextView state;
   TextView time;
   final MyBetView myBetView;

   private MyBetViewHolder(MyBetView myBetView) {
      this.myBetView = myBetView;
   }

   MyBetViewHolder(MyBetView myBetView, byte b) {
      this(myBetView);
   }
}
