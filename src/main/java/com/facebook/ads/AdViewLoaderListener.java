/*
 * Bridges loader callbacks to an AdView by writing presentedView and debugOverlay straight into
 * the view's package-private fields and reading its loader, internalSize and displayMetrics. The
 * view-presenting callback must run before any long click, because OverlayLongClickListener reads
 * both fields it sets.
 */
package com.facebook.ads;

import android.view.View;

/**
 * Forwards callbacks to the owning AdView's listener, and skips each one when it is null.
 */
class AdViewLoaderListener extends com.facebook.ads.internal.adapters.AdLoaderListener {
	final AdView adView;
	final String placementId;
 	
	AdViewLoaderListener(AdView adView, String placementId) {
		this.adView = adView;
		this.placementId = placementId;
	}

	@Override
	public void a() {
		if(adView.listener != null) {
			adView.listener.b(adView);
		}
	}

	@Override
	public void a(View view) {
		// A null view fails before any state changes, so the previously shown child stays in
		// place.
		if(view == null) {
			throw new IllegalStateException("Cannot present null view");
		}

		adView.presentedView = view;
		// Clearing first keeps at most one presented child in the layout.
		adView.removeAllViews();
		adView.addView(adView.presentedView);
		
		// Only views of type j are sized here, while AdView.onConfigurationChanged resizes any
		// stored view.
		if(adView.presentedView instanceof com.facebook.ads.internal.view.i.j) {
			com.facebook.ads.x.q.i.a(adView.displayMetrics, adView.presentedView, adView.internalSize);
		}
		
		if(adView.listener != null) {
			adView.listener.a(adView);
		}
		
		// Add overlay
		if (com.facebook.ads.x.s.a_2.f(adView.getContext())) {
			adView.debugOverlay = new com.facebook.ads.internal.view.i.m();
			adView.debugOverlay.a(this.placementId);
			adView.debugOverlay.b(adView.getContext().getPackageName());
			if (adView.loader.getPlacement() != null) {
				adView.debugOverlay.a(adView.loader.getPlacement().a());
			}
			if (adView.presentedView instanceof com.facebook.ads.internal.view.i.j) {
				adView.debugOverlay.a(((com.facebook.ads.internal.view.i.j)adView.presentedView).e());
			}
			adView.presentedView.setOnLongClickListener(
					new OverlayLongClickListener(this));
			adView.presentedView.getOverlay().add(adView.debugOverlay);
		}
	}

	@Override
  public void a(com.facebook.ads.internal.adapters.a_2 adAdapter) {
    if (adView.loader != null) {
      adView.loader.showAd();
    }
	}
	
	@Override
	public void a(com.facebook.ads.x.q.c_2 error) {
		if(adView.listener != null) {
			adView.listener.a(adView, b_2.a(error));
		}
	}

	@Override
	public void b() {
		if(adView.listener != null) {
			adView.listener.c(adView);
		}
	}
}
