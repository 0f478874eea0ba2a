package com.facebook.ads;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Holds the activity only weakly so these callbacks do not keep it alive. Every call is dropped
 * once it has been collected.
 */
class l implements com.facebook.ads.internal.view.a_2 {
	final WeakReference a;

	l(AudienceNetworkActivity activity, j accessMarker) {
		a = new WeakReference(activity);
	}

	@Override
	public void a(String value, com.facebook.ads.x.o.c_2 event) {
		if(a.get() != null) {
			AudienceNetworkActivity.access$400((AudienceNetworkActivity)a.get(), value, event);
		}

	}

	@Override
	public void a(String value) {
		if(a.get() != null) {
			AudienceNetworkActivity.access$300((AudienceNetworkActivity)a.get(), value);
		}

	}

	@Override
	public void a(View view, int index) {
		// Inserts the view into the activity's b_3 container at the given index.
		if(a.get() != null) {
			((AudienceNetworkActivity)a.get()).b_3.addView(view, index);
		}

	}

	@Override
	public void a(String value, boolean flag, com.facebook.ads.internal.view.q view) {
		if(a.get() != null) {
			AudienceNetworkActivity.access$500((AudienceNetworkActivity)a.get(), value, flag, view);
		}

	}

	@Override
	public void a(View view) {
		if(a.get() != null) {
			((AudienceNetworkActivity)a.get()).b_3.addView(view);
		}

	}
}
