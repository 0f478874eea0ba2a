/*
 * Translates one backend state into bus events and progress-tick control when the handler that
 * postStateChange posted it to runs it. Position and duration are captured at post time, so
 * completed and paused events report values from the moment of the change. ERROR and
 * PLAYBACK_COMPLETED set progressStopped. STARTED, PAUSED, IDLE and completion clear pending
 * callbacks on mainHandler, and any state not listed does nothing.
 */
package com.facebook.ads.internal.view.player;

import com.facebook.ads.internal.view.player.events.CompletedEvent;
import com.facebook.ads.internal.view.player.events.PausedEvent;
import com.facebook.ads.internal.view.player.media.PlayerState;

class StateChangeRunnable implements Runnable {
  final PlayerState state;
  final int position;
  final int duration;
  final VideoView videoView;

  StateChangeRunnable(VideoView videoView, PlayerState state, int position, int duration) {
    this.videoView = videoView;
    this.state = state;
    this.position = position;
    this.duration = duration;
  }

  @Override
  public void run() {
    if (state == PlayerState.PREPARED) {
      videoView.eventBus.post(VideoView.preparedEvent);
      return;
    }
    if (state == PlayerState.ERROR) {
      // Setting progressStopped stops the ProgressRunnable chain at its next run.
      videoView.progressStopped = true;
      videoView.eventBus.post(VideoView.playbackErrorEvent);
      return;
    }
    if (state == PlayerState.PLAYBACK_COMPLETED) {
      videoView.progressStopped = true;
      // Also drops an already queued tick, since progressStopped only halts the chain when the
      // next tick runs.
      videoView.mainHandler.removeCallbacksAndMessages(null);
      videoView.eventBus.post(new CompletedEvent(this.position, this.duration));
      return;
    }
    if (state == PlayerState.STARTED) {
      // don't wanna schedule more than one progress callback
      videoView.eventBus.post(VideoView.startedEvent);
      videoView.mainHandler.removeCallbacksAndMessages(null);
      videoView.mainHandler.postDelayed(new ProgressRunnable(videoView), videoView.progressIntervalMs);
      return;
    }
    if (state == PlayerState.PAUSED) {
      videoView.eventBus.post(new PausedEvent(this.position));
      // Pausing removes pending ticks without setting progressStopped, so a later STARTED restarts
      // progress.
      videoView.mainHandler.removeCallbacksAndMessages(null);
      return;
    }
    if (state == PlayerState.IDLE) {
      videoView.eventBus.post(VideoView.idleEvent);
      videoView.mainHandler.removeCallbacksAndMessages(null);
    }
  }
}
