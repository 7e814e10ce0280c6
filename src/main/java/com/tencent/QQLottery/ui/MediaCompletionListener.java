/*
 * When playback completes, releases the finished player and then calls
 * Jk3Activity.releaseMediaPlayer for the activity's own cleanup.
 */
package com.tencent.QQLottery.ui;

import android.media.MediaPlayer;

final class MediaCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final Jk3Activity activity;

  MediaCompletionListener(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onCompletion(MediaPlayer player)
  {
    player.release();
    Jk3Activity.releaseMediaPlayer(this.activity);
  }
}
