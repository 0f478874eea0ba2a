// Stand-in for the ad SDK's full-screen view listener: only what the bundled ad code calls.
package com.facebook.ads.internal.view;

import android.view.View;

public interface a_2 {
	void a(String event, com.facebook.ads.x.o.c_2 data);

	void a(String event);

	void a(View view, int index);

	void a(String event, boolean flag, q view);

	void a(View view);
}
