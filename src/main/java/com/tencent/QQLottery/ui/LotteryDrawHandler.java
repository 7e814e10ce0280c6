/*
 * Drives the dice draw from handler messages. Code 100 jitters the three dice views. Code 101
 * stops the three dice animations, shows three random faces and sends their sum to resultHandler
 * as code 102. Code 102 stops the sound and passes the sum to flyDiceToSum. Any other code is
 * ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

import java.util.Random;

final class LotteryDrawHandler extends Handler
{
  final Jk3Activity activity;

  LotteryDrawHandler(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    Random random = new Random();
    switch (message.what)
    {
    default:
      return;
    case 100:
      Jk3Activity.jitterView(this.activity, this.activity.diceIv1);
      Jk3Activity.jitterView(this.activity, this.activity.diceIv2);
      Jk3Activity.jitterView(this.activity, this.activity.diceIv3);
      return;
    case 101:
      // Stop the rolling dice and show three random faces
      this.activity.diceAnim1.stop();
      this.activity.diceAnim2.stop();
      this.activity.diceAnim3.stop();
      this.activity.diceLl.setVisibility(8);
      this.activity.diceStopLl.setVisibility(0);
      // Negating Integer.MIN_VALUE leaves it negative, so its remainder can be -2. Math.abs keeps
      // each face in 0 to 5 either way.
      int firstRaw = random.nextInt();
      if (firstRaw < 0)
        firstRaw = -firstRaw;
      int first = Math.abs(firstRaw % 6);
      int secondRaw = random.nextInt();
      if (secondRaw < 0)
        secondRaw = -secondRaw;
      int second = Math.abs(secondRaw % 6);
      int thirdRaw = random.nextInt();
      if (thirdRaw < 0)
        thirdRaw = -thirdRaw;
      int third = Math.abs(thirdRaw % 6);
      // diceMap is looked up by the face as a string, so the keys "0" to "5" must all be present.
      this.activity.diceStopIv1.setImageResource(((Integer)this.activity.diceMap.get(String.valueOf(first))).intValue());
      this.activity.diceStopIv2.setImageResource(((Integer)this.activity.diceMap.get(String.valueOf(second))).intValue());
      this.activity.diceStopIv3.setImageResource(((Integer)this.activity.diceMap.get(String.valueOf(third))).intValue());
      Message sumMessage = new Message();
      sumMessage.what = 102;
      // Faces are 0-based, so add one per die
      sumMessage.arg1 = (3 + (first + second + third));
      // For example, faces 0, 2 and 5 give arg1 = 10, and sums always fall between 3 and 18.
      this.activity.resultHandler.sendMessage(sumMessage);
      return;
    // Case 102 has no body, so it leaves the switch and runs the code below. Every other case
    // returns before reaching it.
    case 102:
    }
    Jk3Activity.stopSound(this.activity);
    int sum = message.arg1;
    Jk3Activity.flyDiceToSum(this.activity, String.valueOf(sum));
  }
}
