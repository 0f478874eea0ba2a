package com.facebook.ads;

import java.io.Serializable;

/**
 * A size value compared only by its two ints. Only c and d are kept; the other three instances are
 * built and then dropped.
 */
public class AdSize implements Serializable {
	public static final AdSize c;
	public static final AdSize d;
	private final int b;
	private final int a;

	static {
		new AdSize(com.facebook.ads.x.q.g.BANNER_320_50);
		c = new AdSize(com.facebook.ads.x.q.g.INTERSTITIAL);
		new AdSize(com.facebook.ads.x.q.g.BANNER_HEIGHT_50);
		new AdSize(com.facebook.ads.x.q.g.BANNER_HEIGHT_90);
		d = new AdSize(com.facebook.ads.x.q.g.RECTANGLE_HEIGHT_250);
	}

	private AdSize(com.facebook.ads.x.q.g internalSize) {
		this.a = internalSize.a();
		this.b = internalSize.b();
	}

	public com.facebook.ads.x.q.g a() {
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
