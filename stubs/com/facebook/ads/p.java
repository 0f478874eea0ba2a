// Stand-in for the ad SDK's request flags: only what the bundled ad code calls.
package com.facebook.ads;

public enum p {
	NONE
}
