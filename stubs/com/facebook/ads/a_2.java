// Stand-in for the ad SDK's ad type: only what the bundled ad code calls.
package com.facebook.ads;

/** An ad, as handed to its c_2 listener. */
public interface a_2 {
}
