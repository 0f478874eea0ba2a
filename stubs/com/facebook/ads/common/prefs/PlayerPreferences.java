// Stand-in for the ad SDK's player preferences: only what the bundled ad code calls.
package com.facebook.ads.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PlayerPreferences {
  public final SharedPreferences values;

  private PlayerPreferences(SharedPreferences values) {
    this.values = values;
  }

  public static PlayerPreferences load(Context context) {
    return new PlayerPreferences(context.getSharedPreferences("player", Context.MODE_PRIVATE));
  }
}
