// Stand-in for the ad SDK's banner adapter listener: only what the bundled ad code calls.
package com.facebook.ads.internal.adapters;

import android.view.View;

public interface b_2 {
	void a(m adapter, com.facebook.ads.b_2 error);

	void a(m adapter, View view);

	void b(m adapter);

	void a(m adapter);
}
