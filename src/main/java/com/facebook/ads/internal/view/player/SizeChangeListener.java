/*
 * Callback that AspectRatioContainer invokes after a measure pass has fitted the video's aspect
 * ratio.
 */
package com.facebook.ads.internal.view.player;

public interface SizeChangeListener {
  void onAspectChanged();
}
