// Stand-in for the ad SDK's ad adapter: only what the bundled ad code calls.
package com.facebook.ads.internal.adapters;

public interface a_2 {
	/** Releases the adapter and its ad. */
	void a();
}
