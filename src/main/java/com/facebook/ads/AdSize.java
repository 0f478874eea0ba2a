package com.facebook.ads;

import java.io.Serializable;

/**
 * A size value compared only by its two ints. Only INTERSTITIAL and RECTANGLE_HEIGHT_250 are kept;
 * the other three instances are built and then dropped.
 */
public class AdSize implements Serializable {
	// Fixed at the value computed before c, d and a() were renamed, so serialized sizes still load.
	private static final long serialVersionUID = 9096249152525888109L;
	public static final AdSize INTERSTITIAL;
	public static final AdSize RECTANGLE_HEIGHT_250;
	private final int b;
	private final int a;

	static {
		new AdSize(com.facebook.ads.x.q.g.BANNER_320_50);
		INTERSTITIAL = new AdSize(com.facebook.ads.x.q.g.INTERSTITIAL);
		new AdSize(com.facebook.ads.x.q.g.BANNER_HEIGHT_50);
		new AdSize(com.facebook.ads.x.q.g.BANNER_HEIGHT_90);
		RECTANGLE_HEIGHT_250 = new AdSize(com.facebook.ads.x.q.g.RECTANGLE_HEIGHT_250);
	}

	private AdSize(com.facebook.ads.x.q.g internalSize) {
		this.a = internalSize.a();
		this.b = internalSize.b();
	}

	public com.facebook.ads.x.q.g toInternalSize() {
		return com.facebook.ads.x.q.g.a(this.a, this.b);
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || o.getClass() != AdSize.class) {
			return false;
		}

		AdSize other = (AdSize) o;
		// Equal only when both a and b match. hashCode gives 31*a+b, so a=320 and b=50 hash to
		// 9970.
		return this.a != other.a ? false
				: this.b != other.b ? false : this.a == other.a;
	}

	public int hashCode() {
		int result = this.a;
		result = 31 * result + this.b;
		return result;
	}
}
