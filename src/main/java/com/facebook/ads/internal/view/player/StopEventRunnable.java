/*
 * Publishes the shared stop event on the view's bus when the handler that stop() posts it to runs
 * it.
 */
package com.facebook.ads.internal.view.player;

class StopEventRunnable implements Runnable {
  final VideoView videoView;

  StopEventRunnable(VideoView videoView) {
    this.videoView = videoView;
  }

  @Override
  public void run() {
    videoView.getEventBus().post(VideoView.stopEvent);
  }
}
