/*
 * Banner-style ad view. The constructor turns the placement and size into an AdRequestParams and
 * gives it to a BannerLoader whose listener is an AdViewLoaderListener bound to this view. loadAd
 * starts that loader, and the listener later places the presented view into this layout and stores
 * it in presentedView.
 */
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements a_2 {
	final com.facebook.ads.x.q.g internalSize;
	View presentedView;
	final DisplayMetrics displayMetrics;

	com.facebook.ads.x.b.BannerLoader loader;
	c_2 listener;

	com.facebook.ads.internal.view.i.m debugOverlay;
	private String sessionId;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);

		// AdSize.INTERSTITIAL is rejected, so this view only takes the other sizes, such as
		// AdSize.RECTANGLE_HEIGHT_250.
		if(adSize == null || adSize == AdSize.INTERSTITIAL) {
			throw new IllegalArgumentException("adSize");
		}

		// The metrics are kept so the presented view can be sized again when the configuration
		// changes.
		displayMetrics = getContext().getResources().getDisplayMetrics();
		this.internalSize = adSize.toInternalSize();

		com.facebook.ads.x.q.h size = com.facebook.ads.x.q.i.a(this.internalSize);
		com.facebook.ads.x.b.AdRequestParams request = new com.facebook.ads.x.b.AdRequestParams(
				placementId, size, com.facebook.ads.x.q.b_2.BANNER,
				adSize.toInternalSize(), 1);
		request.a(sessionId);
		loader = new com.facebook.ads.x.b.BannerLoader(context, request);
		loader.setListener(new AdViewLoaderListener(this, placementId));
	}

	public void loadAd() {
		loader.load(null);
	}

	@Override
	protected void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		if(presentedView != null) {
			// Re-applies the size with the stored metrics to whatever view was presented; before
			// any view is presented this does nothing.
			com.facebook.ads.x.q.i.a(displayMetrics, presentedView, internalSize);
		}
	}

}
