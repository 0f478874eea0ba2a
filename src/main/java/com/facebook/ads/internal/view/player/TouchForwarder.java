/*
 * Republishes every touch on the view as a TouchEvent on the bus and returns false, leaving the
 * touch unconsumed for the view's normal handling.
 */
package com.facebook.ads.internal.view.player;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.internal.view.player.events.TouchEvent;

class TouchForwarder implements View.OnTouchListener {

  final VideoView videoView;

  TouchForwarder(VideoView videoView) {
    this.videoView = videoView;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    videoView.eventBus.post(new TouchEvent(v, event));
    return false;
  }
}
