// Stand-in for the ad SDK's device check: only what the bundled ad code calls.
package com.facebook.ads.common.device;

import android.app.ActivityManager;
import android.content.Context;

public final class DeviceCapabilities {
  /** Whether the device has OpenGL ES 2, which the extended player draws with. */
  public static boolean hasCompatibleHardware(Context context) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    return manager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
  }
}
