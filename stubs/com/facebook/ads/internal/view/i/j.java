// Stand-in for the ad SDK's banner web view type: only what the bundled ad code calls.
package com.facebook.ads.internal.view.i;

public interface j {
	/** The definition of the ad the view shows. */
	com.facebook.ads.x.m.a_2 e();
}
