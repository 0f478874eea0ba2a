// Stand-in for the ad SDK's player plugin: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player.plugins;

import com.facebook.ads.internal.view.player.VideoView;

public interface Plugin {
  void attach(VideoView view);

  void detach(VideoView view);
}
