/*
 * Relays view callbacks to an AudienceNetworkActivity held only through a weak reference, so this
 * listener never keeps the activity alive. Every method first checks that the activity still
 * exists and does nothing once it is gone. Event callbacks go to the static onViewEvent overloads,
 * and view callbacks add the view to the activity's container.
 */
package com.facebook.ads;

import android.view.View;

import java.lang.ref.WeakReference;

class ActivityViewListener implements com.facebook.ads.internal.view.a_2 {
	final WeakReference<AudienceNetworkActivity> a;

	ActivityViewListener(AudienceNetworkActivity activity) {
		a = new WeakReference<>(activity);
	}

	@Override
	public void a(String value, com.facebook.ads.x.o.c_2 event) {
		if(a.get() != null) {
			AudienceNetworkActivity.onViewEvent(a.get(), value, event);
		}

	}

	@Override
	public void a(String value) {
		if(a.get() != null) {
			AudienceNetworkActivity.onViewEvent(a.get(), value);
		}

	}

	@Override
	public void a(View view, int index) {
		// Inserts the view into the activity's container at the given index.
		if(a.get() != null) {
			a.get().container.addView(view, index);
		}

	}

	@Override
	public void a(String value, boolean flag, com.facebook.ads.internal.view.q view) {
		if(a.get() != null) {
			AudienceNetworkActivity.onViewEvent(a.get(), value, flag, view);
		}

	}

	/**
	 * Appends with no index, so the view goes after the container's existing children.
	 */
	@Override
	public void a(View view) {
		if(a.get() != null) {
			a.get().container.addView(view);
		}

	}
}
