// Stand-in for the ad SDK's public ad error: only what the bundled ad code calls.
package com.facebook.ads;

/** The error handed to an ad's listener: the internal error's type and message. */
public class b_2 {
	public final com.facebook.ads.x.q.a_2 a;
	public final String b;

	private b_2(com.facebook.ads.x.q.a_2 type, String message) {
		this.a = type;
		this.b = message;
	}

	public static b_2 a(com.facebook.ads.x.q.c_2 error) {
		return new b_2(error.a, error.b);
	}
}
