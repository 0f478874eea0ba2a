package com.facebook.ads.internal.view.player;

class PlaybackStartRunnable implements Runnable {
  final VideoView videoView;

  PlaybackStartRunnable(VideoView videoView) {
    this.videoView = videoView;
  }

  @Override
  public void run() {
    // Posted by VideoView.stop, so it runs after the backend stop call has returned.
    videoView.getEventBus().post(VideoView.playbackPausedEvent);
  }
}
