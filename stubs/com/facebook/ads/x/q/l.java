// Stand-in for the ad SDK's supported-API type: only what the bundled ad code calls.
package com.facebook.ads.x.q;

public interface l {
}
