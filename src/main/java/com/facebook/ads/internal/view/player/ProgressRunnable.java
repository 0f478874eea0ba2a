package com.facebook.ads.internal.view.player;

import com.facebook.ads.internal.view.player.events.ProgressEvent;

class ProgressRunnable implements Runnable {
  final VideoView videoView;

  ProgressRunnable(VideoView videoView) {
    this.videoView = videoView;
  }

  @Override
  public void run() {
    // Stops rescheduling once progressStopped is set on error or completion. Otherwise it reposts
    // itself every progressIntervalMs.
    if (videoView.progressStopped) {
      return;
    }
    videoView.eventBus.post(new ProgressEvent(videoView.getCurrentPosition()));
    videoView.mainHandler.postDelayed(this, videoView.progressIntervalMs);
  }
}
