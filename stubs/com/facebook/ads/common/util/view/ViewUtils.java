// Stand-in for the ad SDK's view helpers: only what the bundled ad code calls.
package com.facebook.ads.common.util.view;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {
  public static void removeFromParent(View view) {
    if (view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
  }
}
