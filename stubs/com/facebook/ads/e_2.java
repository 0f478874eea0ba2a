// Stand-in for the ad SDK's setting value: only what the bundled ad code calls.
package com.facebook.ads;

public enum e_2 {
	DEFAULT;

	/** The name sent with a request. */
	public String a() {
		return name();
	}
}
