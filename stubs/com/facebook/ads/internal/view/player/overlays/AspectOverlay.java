// Stand-in for the ad SDK's aspect-fitted overlay: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player.overlays;

import android.content.Context;

import com.facebook.ads.internal.view.player.plugins.PluginView;

/** A plugin view laid over the video in its aspect container. */
public abstract class AspectOverlay extends PluginView {
  public AspectOverlay(Context context) {
    super(context);
  }
}
