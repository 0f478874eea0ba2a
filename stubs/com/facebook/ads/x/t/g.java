// Stand-in for the ad SDK's event sink type: only what the bundled ad code calls.
package com.facebook.ads.x.t;

public interface g {
}
