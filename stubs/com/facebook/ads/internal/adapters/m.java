// Stand-in for the ad SDK's banner adapter: only what the bundled ad code calls.
package com.facebook.ads.internal.adapters;

import android.content.Context;

import java.util.Map;

public interface m extends a_2 {
	/** Loads a banner and answers through the listener. */
	void a(Context context, com.facebook.ads.x.t.g events, b_2 listener, Map data);
}
