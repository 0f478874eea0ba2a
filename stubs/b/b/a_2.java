// Stand-in for the ad SDK's global settings: only what the bundled ad code calls.
package b.b;

public final class a_2 {
	private static com.facebook.ads.e_2 a = com.facebook.ads.e_2.DEFAULT;

	public static com.facebook.ads.e_2 c() {
		return a;
	}
}
