/*
 * Turns content changes into volume notifications: every onChange, whatever changed, calls
 * listener.onVolumeChanged through the given Handler, and self-triggered changes are not
 * delivered.
 */
package com.facebook.ads.internal.view.player;

import android.database.ContentObserver;
import android.os.Handler;

class SettingsObserver extends ContentObserver {
  private final PlayerListener listener;

  SettingsObserver(Handler handler, PlayerListener listener) {
    super(handler);
    this.listener = listener;
  }

  @Override
  public boolean deliverSelfNotifications() {
    return false;
  }

  @Override
  public void onChange(boolean selfChange) {
    listener.onVolumeChanged();
  }
}
