// Stand-in for the ad SDK's extended player backend: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player.media;

import android.content.Context;

import com.facebook.ads.common.prefs.PlayerPreferences;

/** The default backend that also keeps the stored player preferences. */
public class ExtendedPlayerBackend extends DefaultPlayerBackend {
  private PlayerPreferences preferences;

  public ExtendedPlayerBackend(Context context) {
    super(context);
  }

  public void configure(PlayerPreferences preferences) {
    this.preferences = preferences;
  }
}
