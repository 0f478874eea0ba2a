/*
 * Lookup table from the ordinal of each listed b_2 constant to a case number from 1 to 11, so a
 * switch can branch on plain ints instead of the constants.
 */
package com.facebook.ads;

class FullScreenKindSwitchMap {
	/**
	 * Sized by the length of the array b_2.a() returns; a slot whose constant is not assigned
	 * below stays 0.
	 */
	static final int[] $SwitchMap$com$facebook$ads$x$u$b_2 = new int[com.facebook.ads.x.u.b_2.a().length];

	static {
		// Each assignment has its own try, so a constant missing from the loaded b_2 throws
		// NoSuchFieldError and leaves only its slot at 0 instead of failing class setup; if
		// REWARDED_PLAYABLE were missing, the other ten would still map.
		try {
			$SwitchMap$com$facebook$ads$x$u$b_2[com.facebook.ads.x.u.b_2.FULL_SCREEN_VIDEO.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$facebook$ads$x$u$b_2[com.facebook.ads.x.u.b_2.REWARDED_VIDEO.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$facebook$ads$x$u$b_2[com.facebook.ads.x.u.b_2.REWARDED_PLAYABLE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$facebook$ads$x$u$b_2[com.facebook.ads.x.u.b_2.REWARDED_VIDEO_CHOOSE_YOUR_OWN_AD.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$facebook$ads$x$u$b_2[com.facebook.ads.x.u.b_2.INTERSTITIAL_WEB_VIEW.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$facebook$ads$x$u$b_2[com.facebook.ads.x.u.b_2.BROWSER.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$facebook$ads$x$u$b_2[com.facebook.ads.x.u.b_2.INTERSTITIAL_OLD_NATIVE_VIDEO.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$facebook$ads$x$u$b_2[com.facebook.ads.x.u.b_2.INTERSTITIAL_NATIVE_VIDEO.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$facebook$ads$x$u$b_2[com.facebook.ads.x.u.b_2.INTERSTITIAL_NATIVE_IMAGE.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$facebook$ads$x$u$b_2[com.facebook.ads.x.u.b_2.INTERSTITIAL_NATIVE_CAROUSEL.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$facebook$ads$x$u$b_2[com.facebook.ads.x.u.b_2.INTERSTITIAL_NATIVE_PLAYABLE.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
	}
}
