// Stand-in for the ad SDK's plugin view: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player.plugins;

import android.content.Context;
import android.widget.RelativeLayout;

/** A plugin that is also a view added to the player. */
public abstract class PluginView extends RelativeLayout implements Plugin {
  public PluginView(Context context) {
    super(context);
  }
}
