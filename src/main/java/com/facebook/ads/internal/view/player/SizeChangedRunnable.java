/*
 * Carries a width and height captured at post time and, when its handler runs it, publishes them
 * as a SizeChangedEvent on the view's bus.
 */
package com.facebook.ads.internal.view.player;

import com.facebook.ads.internal.view.player.events.SizeChangedEvent;

class SizeChangedRunnable implements Runnable {
  final int width;
  final int height;
  final VideoView videoView;

  SizeChangedRunnable(VideoView videoView, int width, int height) {
    this.videoView = videoView;
    this.width = width;
    this.height = height;
  }

  @Override
  public void run() {
    videoView.eventBus.post(new SizeChangedEvent(width, height));
  }
}
