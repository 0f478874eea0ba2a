// Stand-in for the ad SDK's player event: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player.events;

import android.view.MotionEvent;
import android.view.View;

public class TouchEvent extends com.facebook.ads.common.events.Event {
  private final View view;
  private final MotionEvent motion;

  public TouchEvent(View view, MotionEvent motion) {
    this.view = view;
    this.motion = motion;
  }
}
