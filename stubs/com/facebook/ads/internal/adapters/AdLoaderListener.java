// Stand-in for the ad SDK's loader listener: only what the bundled ad code calls.
package com.facebook.ads.internal.adapters;

import android.view.View;

public abstract class AdLoaderListener {
	public abstract void a();

	/** A loaded view to present. */
	public abstract void a(View view);

	/** A loaded adapter, whose ad is shown later. */
	public abstract void a(a_2 adapter);

	public abstract void a(com.facebook.ads.x.q.c_2 error);

	public abstract void b();
}
