// Stand-in for the ad SDK's ad listener: only what the bundled ad code calls.
package com.facebook.ads;

public interface c_2 {
	/** The ad's view was presented. */
	void a(a_2 ad);

	void a(a_2 ad, b_2 error);

	void b(a_2 ad);

	void c(a_2 ad);
}
