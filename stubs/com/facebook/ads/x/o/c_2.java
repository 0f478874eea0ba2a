// Stand-in for the ad SDK's ad view event data: only what the bundled ad code calls.
package com.facebook.ads.x.o;

public class c_2 {
}
