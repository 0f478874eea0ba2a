package com.facebook.ads;

import android.view.View;

/**
 * Forwards callbacks to the owning AdView's listener d, and skips each one when d is null.
 */
class AdViewLoaderListener extends com.facebook.ads.internal.adapters.d_2 {
	final AdView b;
	final String a;
 	
	AdViewLoaderListener(AdView adView, String placementId) {
		this.b = adView;
		this.a = placementId;
	}

	@Override
	public void a() {
		if(b.d != null) {
			b.d.b(b);
		}
	}

	@Override
	public void a(View view) {
		// A null view is rejected before the layout is touched.
		if(view == null) {
			throw new IllegalStateException("Cannot present null view");
		}

		// Removing all views first leaves the new view as the only child.
		b.e = view;
		b.removeAllViews();
		b.addView(b.e);
		
		if(b.e instanceof com.facebook.ads.internal.view.i.j) {
			com.facebook.ads.x.q.i.a(b.a, b.e, b.b);
		}
		
		if(b.d != null) {
			b.d.a(b);
		}
		
		// Add overlay
		if (com.facebook.ads.x.s.a_2.f(b.getContext())) {
			// The overlay is built only when that check passes. It is tied to the view through a
			// long-press listener and the view's overlay.
			b.f_2 = new com.facebook.ads.internal.view.i.m();
			b.f_2.a(this.a);
			b.f_2.b(b.getContext().getPackageName());
			if (b.c.b() != null) {
				b.f_2.a(b.c.b().a());
			}
			if (b.e instanceof com.facebook.ads.internal.view.i.j) {
				b.f_2.a(((com.facebook.ads.internal.view.i.j)b.e).e());
			}
			b.e.setOnLongClickListener(
					new OverlayLongClickListener(this));
			b.e.getOverlay().add(b.f_2);
		}
	}

	@Override
  public void a(com.facebook.ads.internal.adapters.a_2 adAdapter) {
    if (b.c != null) {
      b.c.e();
    }
	}
	
	@Override
	public void a(com.facebook.ads.x.q.c_2 error) {
		if(b.d != null) {
			b.d.a(b, b_2.a(error));
		}
	}

	@Override
	public void b() {
		if(b.d != null) {
			b.d.c(b);
		}
	}
}
