// Stand-in for the ad SDK's full-screen ad activity: only what the bundled ad code calls.
package com.facebook.ads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

/**
 * Shows the ad views that ActivityViewListener adds into container; nothing here acts on the views'
 * events.
 */
public class AudienceNetworkActivity extends Activity {
	RelativeLayout container;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		container = new RelativeLayout(this);
		setContentView(container);
	}

	static void onViewEvent(AudienceNetworkActivity activity, String event) {
	}

	static void onViewEvent(AudienceNetworkActivity activity, String event, com.facebook.ads.x.o.c_2 data) {
	}

	static void onViewEvent(AudienceNetworkActivity activity, String event, boolean flag, com.facebook.ads.internal.view.q view) {
	}
}
